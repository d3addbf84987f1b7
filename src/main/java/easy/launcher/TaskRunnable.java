package easy.launcher;

import com.mapbox.maps.renderer.RenderHandlerThread;
import com.mapbox.maps.threading.AnimationThreadController;
import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 invoke the action directly on the calling thread. Kinds 2 to 5 pass it to a static
 * helper chosen by kind, and every kind above 5 uses the last helper.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public TaskRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                AnimationThreadController.b(this.action);
                break;
            case 3:
                AnimationThreadController.a(this.action);
                break;
            case 4:
                RenderHandlerThread.a(this.action);
                break;
            case 5:
                ThreadUtil.b(this.action);
                break;
            default:
                ThreadUtil.a(this.action);
                break;
        }
    }
}
