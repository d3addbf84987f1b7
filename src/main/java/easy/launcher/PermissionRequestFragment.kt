/*
 * Base screen step that asks for a set of runtime permissions before moving on. onNext either
 * shows the system prompt or, on the next call, advances through BaseFragment; promptShown carries
 * that choice between calls and onReset clears it. Subclasses supply the permissions, the
 * pre-request hook and the result handler.
 */
package easy.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvolia.core.analytics.Analytics

abstract class PermissionRequestFragment : BaseFragment() {

    var promptTime: Long = 0

    var promptShown: Boolean = false

    /**
     * The launcher is created as a property initializer so it is registered before the fragment is
     * created, as AndroidX requires for registerForActivityResult.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MultiCallback(this, 4) as ActivityResultCallback<Map<String, Boolean>>
    )

    abstract fun prepareRequest()
    abstract fun getPermissions(): Array<out String>
    abstract fun onPermissionResult(granted: Boolean)

    open fun requestPermissions() {
        prepareRequest()
        permissionLauncher.launch(arrayOf(*getPermissions()))
    }

    open fun isPermissionMissing(): Boolean {
        return !requireActivity().hasPermissions(*getPermissions())
    }

    /**
     * The call after a prompt advances even if a permission is still missing, because promptShown
     * is checked before isPermissionMissing. When all permissions are already held, it advances at
     * once.
     */
    final override fun onNext() {
        if (!promptShown && isPermissionMissing()) {
            Analytics.logger.trackEvent(
                "permission_prompted",
                linkedMapOf(
                    "permission" to getPermissions().joinToString { it }
                )
            )
            promptTime = System.currentTimeMillis()
            promptShown = true
            requestPermissions()
        } else {
            promptShown = false
            super.onNext()
        }
    }

    final override fun onReset() {
        super.onReset()
        promptShown = false
    }

}
