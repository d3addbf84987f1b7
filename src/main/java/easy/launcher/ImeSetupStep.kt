package easy.launcher

import androidx.fragment.app.FragmentActivity
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils

typealias SetupStep = WelcomeStep

/** A keyboard setup step: kind 1 is done once the app's keyboard is enabled, kind 0 once it is current. */
class ImeSetupStep(
    val fragment: EnableImeFragment,
    drawableId: Int,
    title: String,
    action: String,
    instruction: String,
    val kind: Int,
) : SetupStep(drawableId, title, action, instruction) {
    override fun isDone(activity: FragmentActivity): Boolean = if (kind == 1) {
        UncachedInputMethodManagerUtils.isThisImeEnabled(activity, fragment.inputMethodManager)
    } else {
        UncachedInputMethodManagerUtils.isThisImeCurrent(activity, fragment.inputMethodManager)
    }
}
