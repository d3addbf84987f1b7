package easy.launcher

import android.content.Context

/** The user's content preferences, kept for the screens that read them. */
class UserPreferences(val context: Context)
