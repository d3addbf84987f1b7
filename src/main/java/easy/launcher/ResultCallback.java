/*
 * Callback that receives a loaded result, a failure or progress updates.
 */
package easy.launcher;

public interface ResultCallback {
    void onLoaded(HasLifecycle hasLifecycle);

    void onFailed(Object obj);

    void onProgress(Object obj);
}
