/*
 * Contract for a handler that receives touch events and can switch interception on or off.
 */
package easy.launcher;

import android.view.MotionEvent;

public interface TouchEventHandler {
    boolean interceptTouch(MotionEvent event);
    void onTouchEvent(MotionEvent event);
    void setInterceptEnabled(boolean enabled);
}
