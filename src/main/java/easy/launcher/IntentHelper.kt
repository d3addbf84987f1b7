package easy.launcher

import android.content.Context
import android.content.Intent

object IntentHelper {
    /**
     * The intent that starts the app chosen for [intent] directly: its selector (the category
     * intent that chose the app) when it has one, else a copy of the intent itself.
     */
    @JvmStatic
    fun buildLaunchIntent(context: Context, intent: Intent): Intent = Intent(intent.selector ?: intent)
}
