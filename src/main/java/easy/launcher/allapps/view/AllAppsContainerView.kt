package easy.launcher.allapps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import easy.launcher.AllAppsLayoutBinding
import easy.launcher.Launcher
import easy.launcher.R

/**
 * The all-apps page of the home screen: a toolbar with a close button over the app list
 * (LauncherAppsListFragment).
 */
class AllAppsContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: AllAppsLayoutBinding
    val allAppsClose: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.all_apps_container, this, true)
        binding = AllAppsLayoutBinding(null, this, findViewById(R.id.all_apps_app_bar), findViewById(R.id.all_apps_close),
            findViewById(R.id.all_apps_toolbar), findViewById(R.id.launcher_apps_fragment_view))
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
