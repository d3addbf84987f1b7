package easy.launcher

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A home-screen page; the launcher tells it when it comes into view and when it leaves. */
open class BaseWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var isInView = false
        private set

    open fun onShow() {
        isInView = true
    }

    open fun onHide() {
        isInView = false
    }
}
