/*
 * Moves the welcome pager one page forward. On the last page it ends the wizard instead: directly
 * when the paywall-with-trial check is false, otherwise through Google sign-in.
 */
package easy.launcher.welcome

import easy.launcher.shouldEnablePaywallWithTrial

class AdvancePageRunnable(
    private val activity: WelcomeWizardActivity
) : Runnable {

    override fun run() {
        val currentPosition = activity.binding?.viewPager?.currentItem ?: defaultIndex
        // With no binding or adapter the count is 0, so lastIndex is -1 and the else branch ends
        // the wizard.
        val totalPages = activity.binding?.viewPager?.adapter?.count ?: defaultIndex
        val lastIndex = totalPages - 1
        if (currentPosition < lastIndex)
            activity.binding?.viewPager?.run() {
                setCurrentItem(currentPosition + 1)
            }
        else {
            if (!activity.shouldEnablePaywallWithTrial()) {
                activity.finishWelcomeAndLaunch()
                return
            }

            activity.requestLoginWithGoogle()
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
