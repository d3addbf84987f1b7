/*
 * Callbacks for playback start, progress, pause, seek, cancel and stop.
 */
package easy.launcher;

public interface PlaybackListener {

    void onStart();

    void onProgress(long position);

    void onPause();

    void onSeek(long position);

    void onCancel();

    void onStop();

}
