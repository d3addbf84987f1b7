package easy.launcher

import androidx.fragment.app.FragmentActivity

/** A permission step: done once isGranted says so; permissionLauncher asks for it. */
class DecodeResult(
    drawableId: Int,
    title: String,
    subtitle: String,
    description: String,
    val permissions: List<String>,
    val isGranted: (FragmentActivity) -> Boolean,
    val permissionLauncher: (FragmentActivity, List<String>, Int) -> Unit,
) : WelcomeStep(drawableId, title, subtitle, description) {

    fun hasPermission(activity: FragmentActivity): Boolean = isGranted(activity)

    override fun isDone(activity: FragmentActivity): Boolean = hasPermission(activity)
}
