/*
 * Decides whether an app component may appear in the recent-apps list. It rejects this launcher's
 * own activities, a fixed set of system packages, and any package for which the hidden-apps
 * repository returns a record.
 */
package easy.launcher.data.mru

import android.app.Application
import android.content.ComponentName

import easy.launcher.AppStartActivity
import easy.launcher.Launcher
import easy.launcher.MarkerInterfaceThree
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository
import easy.launcher.welcome.WelcomeActivity
import easy.launcher.welcome.WelcomeWizardActivity

class MruAppsFilter(application: Application,
                    val hiddenAppsRepository: HiddenAppsRepository) : MarkerInterfaceThree {
    /**
     * Matched by full ComponentName, so other activities of this launcher's package still pass
     * this check.
     */
    private val excludedComponents =
            listOf(ComponentName(application, AppStartActivity::class.java),
                    ComponentName(application, WelcomeActivity::class.java),
                    ComponentName(application, WelcomeWizardActivity::class.java),
                    ComponentName(application, Launcher::class.java))

    private val excludedPackages =
            listOf("android", "com.android.settings",
                    "com.google.android.as",
                    "com.google.android.googlequicksearchbox")

    suspend fun shouldShowApp(name: ComponentName): Boolean {
        // The two in-memory lookups short-circuit, so the suspending repository query runs only
        // for components not already excluded.
        return !(excludedComponents.contains(name) ||
                excludedPackages.contains(name.packageName) ||
                hiddenAppsRepository.findHiddenApp(name.packageName) != null)
    }
}
