/*
 * Starts Google sign-in in the activity's lifecycle scope with the app's web client id. When the
 * callback returns a user, it shows a toast with that user's email. Whenever the callback runs,
 * with or without a user, the wizard finishes.
 */
package easy.launcher.welcome

import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.UserInfo
import easy.launcher.PermissionChecker
import easy.launcher.R
import easy.launcher.util.GoogleSignInHelper
import kotlinx.coroutines.launch

fun WelcomeWizardActivity.requestLoginWithGoogle() {
    lifecycleScope.launch {
        GoogleSignInHelper.signIn(
            this@requestLoginWithGoogle,
            getString(R.string.default_web_client_id)
        ) { userInfo: UserInfo?, _: Throwable? ->
            if (userInfo != null) {
                PermissionChecker.showToast(
                    this@requestLoginWithGoogle,
                    "Signed in as " + userInfo.email
                )
            }
            finishWelcomeAndLaunch()
        }
    }
}
