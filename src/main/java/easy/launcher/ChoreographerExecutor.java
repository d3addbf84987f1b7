package easy.launcher;

import android.view.Choreographer;

import java.util.concurrent.Executor;

// Runs each task from a frame callback of the given choreographer.
public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void execute(Runnable runnable) {
        // Tasks never run inline; each one is posted to run on a later frame.
        Choreographer.FrameCallback callback = new FrameRunnable(runnable, 3);
        choreographer.postFrameCallback(callback);
    }

}
