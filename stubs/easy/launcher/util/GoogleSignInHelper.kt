// Stand-in for the app's Google sign-in (Google Identity / Firebase Auth, which no registry here
// serves): it never signs in and answers every request with an error.
package easy.launcher.util

import android.app.Activity
import com.google.firebase.auth.UserInfo

object GoogleSignInHelper {
    fun signIn(activity: Activity, webClientId: String, callback: (UserInfo?, Throwable?) -> Unit) {
        callback(null, IllegalStateException("Google sign-in is not available"))
    }
}
