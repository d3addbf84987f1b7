package easy.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A step of the home role page; kind 2 is done once this app is the default home app. */
class WelcomeStepItem(
    val fragment: Fragment,
    drawableId: Int,
    title: String,
    subtitle: String,
    description: String,
    val kind: Int,
) : WelcomeStep(drawableId, title, subtitle, description) {
    override fun isDone(activity: FragmentActivity): Boolean =
        kind == 2 && DefaultLauncherChecker.isDefault(activity)
}
