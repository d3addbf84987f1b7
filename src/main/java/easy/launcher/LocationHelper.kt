package easy.launcher

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the location permissions for a screen: once they are granted the screen's location
 * request runs; refused at once (asked before, "don't ask again") the app's settings open.
 */
class LocationHelper(
    activity: ComponentActivity,
    /** The screen the request comes from, for analytics; null for the context's own. */
    @JvmField val startFrom: String?,
    private val onGranted: () -> Unit,
) {
    @JvmField
    val context: Context = activity

    /** When the permissions were last asked for (ms), to tell a refusal without a dialog. */
    @JvmField
    var lastPermissionRequestAt = 0L

    private val permissionsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (LocationPermissionCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>),
    )

    /** Asks for background location; its result is logged (DialogClickListener 1 launches it). */
    @JvmField
    val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        @Suppress("UNCHECKED_CAST") (LocationPermissionCallback(this, 1) as ActivityResultCallback<Boolean>),
    )

    fun request() {
        lastPermissionRequestAt = System.currentTimeMillis()
        permissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** Runs the screen's location request (the permissions are granted). */
    fun locationRequest() = onGranted()
}

/** The screen name of an activity context, else the context's class name. */
fun defaultStartFrom(context: Context): String =
    (context as? Activity)?.let(ActivityNavigator::getScreenName) ?: context.javaClass.simpleName

/** True when any of the permissions is granted. */
fun Context.checkAnyPermission(vararg permissions: String): Boolean =
    permissions.any { PermissionChecker.hasPermission(this, it) }
