package easy.launcher.allapps.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import easy.launcher.AllAppsLayoutBinding
import easy.launcher.DispatchingFunction0
import easy.launcher.Launcher

/**
 * The all-apps page of the home screen: a toolbar with a close button over the app list
 * (LauncherAppsListFragment).
 */
class AllAppsContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: AllAppsLayoutBinding
    val allAppsClose: ImageView

    init {
        binding = DispatchingFunction0(0, context, this).invoke() as AllAppsLayoutBinding
        allAppsClose = binding.allAppsClose
        allAppsClose.setOnClickListener { close() }
    }

    fun open() {
        visibility = VISIBLE
        // The first opening shows the all-apps tour, once the list is laid out.
        val launcher = Launcher.getLauncher(context) ?: return
        post { launcher.showAllAppsSpotlight(this) }
    }

    fun close() {
        visibility = GONE
    }
}
