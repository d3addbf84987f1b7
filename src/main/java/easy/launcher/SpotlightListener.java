package easy.launcher;

/** Told when a spotlight tour has faded in and when it has ended and left the screen. */
public interface SpotlightListener {
    void onStarted();

    void onEnded();
}
