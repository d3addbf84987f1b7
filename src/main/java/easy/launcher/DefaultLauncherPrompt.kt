package easy.launcher

import android.app.Activity

/**
 * The default-launcher prompt over [activity]: whether its dismissal is still to be logged and
 * whether the activity finishes after it (DispatchingTask 5).
 */
class DefaultLauncherPrompt(@JvmField val activity: Activity) {
    @JvmField var logDialogDismissed = false
    @JvmField var finishActivity = false
}
