package easy.launcher

import android.content.Context

/** The launcher's settings in the default preferences file. */
class WorkspacePreferences(context: Context) : SharedPreferencesManager(context)
