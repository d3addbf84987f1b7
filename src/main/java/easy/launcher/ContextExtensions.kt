package easy.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Parcelable
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment

/** True when the app is built debuggable. */
val Context.isDebugBuild: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** The default preferences file, shared with the settings screen. */
fun Context.sharedPreferencesName(): String = packageName + "_preferences"

fun Context.workspacePreferences(): WorkspacePreferences = WorkspacePreferences(applicationContext)

fun Context.showToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { show() }

fun Context.showToast(resId: Int): Toast = showToast(getText(resId))

/** True when every one of the permissions is granted. */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** Starts the activity; a failure (e.g. no activity for the intent) is returned, not thrown. */
fun Context.startActivitySafely(intent: Intent): Result<Unit> = runCatching { startActivity(intent) }

fun Context.dpToPxFloat(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun Context.dpToPx(dp: Int): Int = dpToPxFloat(dp).toInt()

fun Fragment.dpToPx(dp: Int): Int = requireContext().dpToPx(dp)
fun Fragment.workspacePreferences(): WorkspacePreferences = requireContext().workspacePreferences()

/** This many dp in pixels of the device's display. */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/** "NewsList" gives "News List". */
fun String.spaceBetweenCapitals(): String = replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")

/** "NewsList" gives "news_list". */
val String.snakeCase: String
    get() = replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()

/** The Parcelable extra under the key; throws when it is missing. */
fun <T : Parcelable> Intent.requireParcelable(key: String, type: Class<T>): T =
    requireNotNull(IntentCompat.getParcelableExtra(this, key, type)) { "missing extra $key" }
