/*
 * Static view helpers. They register a global layout listener, compute a view's on-screen
 * rectangle, detach a view from its parent, and post an action to the view's message queue.
 */
package easy.launcher;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewUtils {
    public static final void runOnGlobalLayout(View view, Function0 function0) {
        // Each call adds a new listener; nothing here prevents registering the same callback
        // twice.
        view
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new GlobalLayoutOnceListener(
                                view,
                                function0));
    }

    public static final Rect getScreenBounds(View view) {
        int[] screenPos = new int[2];
        // Example: a view at screen position (100, 200) sized 300x50 gives Rect(100, 200, 400,
        // 250). The result is meaningful only after the view is attached and laid out.
        view.getLocationOnScreen(screenPos);
        int left = screenPos[0];
        int top = screenPos[1];
        int right = view.getWidth() + left;
        int bottomTop = screenPos[1];
        int bottom = view.getHeight() + bottomTop;
        Rect rect = new Rect(left, top, right, bottom);
        return rect;
    }

    public static final void removeFromParent(View view) {
        // A view with no parent, or with a parent that is not a ViewGroup, is left alone. Any
        // Throwable from removeView is caught and dropped, so the method does not throw.
        try {
            Result.Companion companion = Result.Companion;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
        }
    }

    /**
     * Runs action (which focuses the field and shows the keyboard) once the view is laid out in
     * its window.
     */
    public static final void showKeyboard(View view, Function0 action) {
        // The action runs on a later pass of the view's message queue, not during this call.
        view.post(() -> action.invoke());
    }
}
