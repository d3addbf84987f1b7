package easy.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Gesture handling for a view, chosen by kind. Kind 0 is the emergency slider's: a touch that
 * starts on it keeps the pages around it from taking the drag, so sliding doesn't turn the page.
 */
public final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public GestureListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        if (kind == 0) {
            ViewParent parent = ((View) target).getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}
