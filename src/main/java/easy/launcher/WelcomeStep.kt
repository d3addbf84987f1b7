package easy.launcher

import androidx.fragment.app.FragmentActivity

/** One row of a wizard page's list of steps. A done step shows a check mark. */
abstract class WelcomeStep(
    val drawableId: Int,
    val title: String,
    val subtitle: String,
    val description: String,
) : ListItem {
    override val layoutRes: Int
        get() = R.layout.item_welcome_step

    abstract fun isDone(activity: FragmentActivity): Boolean
}
