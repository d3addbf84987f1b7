package easy.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands each newly added package to the CPA installs worker.
 */
class PackageAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_PACKAGE_ADDED) return
        WorkScheduler.schedule(context, intent.data?.schemeSpecificPart)
    }
}
