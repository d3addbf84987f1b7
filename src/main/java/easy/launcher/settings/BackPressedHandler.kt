package easy.launcher.settings

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import easy.launcher.AnalyticsLogger

/** Reports each page of the settings screen as a screen view when it is shown. */
class BackPressedHandler(val activity: SettingsActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logScreen(f.javaClass.simpleName)
    }
}
