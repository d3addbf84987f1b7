/*
 * Ties a broadcast receiver to a lifecycle. When the owner is destroyed, it unregisters the
 * receiver from the context it was given and then detaches itself from the owner's lifecycle.
 */
package easy.launcher

import android.content.BroadcastReceiver
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Unregisters a receiver when its owner is destroyed. */
class ReceiverUnregisterObserver(
    private val context: Context,
    private val receiver: BroadcastReceiver,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
        // Removing itself stops the lifecycle from holding or calling this observer again.
        owner.lifecycle.removeObserver(this)
    }
}
