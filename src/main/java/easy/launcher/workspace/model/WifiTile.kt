/*
 * Implements a Wi-Fi switch tile: its state is read from WifiManager, and a click opens the Wi-Fi
 * settings screen.
 */
package easy.launcher.workspace.model

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings

/** Wi-Fi: shows whether it is on and opens its settings. */
class WifiTile(key: String, icon: Int, label: Int) :
    SwitchTile(key, icon, label, WifiManager.WIFI_STATE_CHANGED_ACTION) {
    /**
     * Reads through the application context; a missing service yields null, which marks the state
     * as unreadable.
     */
    override fun readState(context: Context): Boolean? =
        context.applicationContext.getSystemService(WifiManager::class.java)?.isWifiEnabled

    override fun createIntent(context: Context) = Intent(Settings.ACTION_WIFI_SETTINGS)
}
