package easy.launcher

import android.view.View
import android.view.ViewTreeObserver

/** Runs the action on the view's next global layout, then removes itself. */
class GlobalLayoutOnceListener(private val view: View, private val action: () -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
