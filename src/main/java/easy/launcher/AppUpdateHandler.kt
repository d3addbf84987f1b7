package easy.launcher

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import timber.log.Timber

/**
 * The in-app update of an activity: the store's update manager (ProxyInvoker 4), the launcher
 * the update flow reports to, and the install once an update has been downloaded. The check
 * itself runs on resume (DispatchFunction 3 with the update info).
 */
class AppUpdateHandler(activity: ComponentActivity) {

    val context: Context = activity

    private val installListener = InstallCallbackListener(this)

    /** Created on first use, and from then on told of a downloaded update until the activity is destroyed. */
    val appUpdateManager: Lazy<AppUpdateManager> = lazy {
        (ProxyInvoker(this, 4).invoke() as AppUpdateManager).also {
            it.registerListener(installListener)
        }
    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (appUpdateManager.isInitialized()) {
                    appUpdateManager.value.unregisterListener(installListener)
                }
            }
        })
    }

    val updateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Timber.d("update flow ended without update: %d", result.resultCode)
            }
        }

    /** A downloaded update is installed right away. */
    fun onDownloaded() {
        completeUpdate()
    }

    fun completeUpdate() {
        appUpdateManager.value.completeUpdate()
    }
}
