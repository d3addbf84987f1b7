/*
 * Adapts a two-argument Kotlin callback into the activity's Google login handling by casting the
 * arguments to the signed-in UserInfo and a Throwable and forwarding both with the activity.
 */
package easy.launcher.welcome;

import com.google.firebase.auth.UserInfo;

import kotlin.jvm.functions.Function2;

public final class WelcomeLoginCallback implements Function2 {

    public final WelcomeWizardActivity activity;

    public WelcomeLoginCallback(WelcomeWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj;
        Throwable th = (Throwable) obj2;
        return WelcomeWizardActivity$requestLoginWithGoogle$1.handleResult(this.activity, userInfo, th);
    }
}
