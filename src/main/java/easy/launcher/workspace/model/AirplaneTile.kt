package easy.launcher.workspace.model

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Airplane mode: shows whether it is on and opens its settings. */
class AirplaneTile(key: String, icon: Int, label: Int) :
    SwitchTile(key, icon, label, Intent.ACTION_AIRPLANE_MODE_CHANGED) {
    override fun readState(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    override fun createIntent(context: Context) = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
}
