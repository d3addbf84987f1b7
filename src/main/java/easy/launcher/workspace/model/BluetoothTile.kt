package easy.launcher.workspace.model

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

/** Bluetooth: shows whether it is on and opens its settings; only where the device has it. */
class BluetoothTile(key: String, icon: Int, label: Int) :
    SwitchTile(key, icon, label, BluetoothAdapter.ACTION_STATE_CHANGED) {
    override fun readState(context: Context): Boolean? =
        context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled

    override fun isSupported(context: Context) =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) && super.isSupported(context)

    override fun createIntent(context: Context) = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
}
