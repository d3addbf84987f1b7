package easy.launcher

import android.content.Context

object PreferenceStores {
    @JvmStatic
    fun of(context: Context): WorkspacePreferences = context.workspacePreferences()
}
