package easy.launcher

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.Toast

/** True when the app is built debuggable. */
val Context.isDebugBuild: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** The default preferences file, shared with the settings screen. */
fun Context.sharedPreferencesName(): String = packageName + "_preferences"

fun Context.workspacePreferences(): WorkspacePreferences = WorkspacePreferences(applicationContext)

fun Context.showToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { show() }

fun Context.showToast(resId: Int): Toast = showToast(getText(resId))
