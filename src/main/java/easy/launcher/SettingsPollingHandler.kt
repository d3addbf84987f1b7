package easy.launcher

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import easy.launcher.welcome.WelcomeWizardActivity

/**
 * Polls, while the input method settings are open, until the app's keyboard is enabled, then
 * brings the wizard back. Message 0 starts a check.
 */
class SettingsPollingHandler(private val fragment: EnableImeFragment) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 0) return
        val activity = fragment.activity ?: return
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, fragment.inputMethodManager)) {
            (activity as WelcomeWizardActivity).refresh()
        } else {
            sendMessageDelayed(obtainMessage(0), 200L)
        }
    }
}
