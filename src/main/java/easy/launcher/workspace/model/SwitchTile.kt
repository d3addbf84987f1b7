package easy.launcher.workspace.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import easy.launcher.QuickSettingTile

/**
 * A tile that shows a system switch: while active it follows the switch's broadcasts, and a click
 * opens the switch's settings.
 */
abstract class SwitchTile(key: String, icon: Int, label: Int, private val action: String) :
    QuickSettingTile(key, icon, label) {
    private var receiver: BroadcastReceiver? = null

    /** The switch's current state, or null when it can't be read. */
    abstract fun readState(context: Context): Boolean?

    override fun activate(context: Context, handler: Handler) {
        setState(readState(context))
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setState(readState(context))
            }
        }
        this.receiver = receiver
        context.registerReceiver(receiver, IntentFilter(action), null, handler)
    }

    override fun deactivate(context: Context) {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
