package easy.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A paged screen under a top bar. Window insets (DelegatingCallback) pad the top bar by the status
 * bar and hand each [easy.launcher.InsetsAwarePage] in [pageContainer] the bar's height and the
 * bottom inset.
 */
class LauncherPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    lateinit var topBar: View
    lateinit var pageContainer: ViewGroup
}
