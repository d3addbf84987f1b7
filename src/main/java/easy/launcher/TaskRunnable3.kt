package easy.launcher

import android.view.View
import android.view.ViewPropertyAnimator

import com.ralvolia.core.ads.activity.NativeAdOverlayActivity

import easy.launcher.iap.PurchasesDataSource
import easy.launcher.qrscanner.ScannerMainActivity
import easy.launcher.qrscanner.fragment.main.MainFragment
import easy.launcher.settings.SettingsActivity
import easy.launcher.workspace.NegativeOne

import kotlinx.coroutines.Job

// Runs one of several deferred actions on [target], selected by [kind].
class TaskRunnable3(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Each kind casts target to its own type, so a mismatched target throws
        // ClassCastException.
        when (kind) {
            // A null target is allowed here, and then nothing is cancelled.
            2 -> (target as Job?)?.cancel()
            10 -> (target as ViewPropertyAnimator).start()
            11 -> (target as NativeAdOverlayActivity).dismissOverlay()
            // Puts the placeholder (empty content) in place and marks the content uninitialized
            // before refreshing the state.
            14 -> {
                val negativeOne = target as NegativeOne
                negativeOne.composeView?.setContent {}
                negativeOne.contentInitialized = false
                negativeOne.contentState.refresh()
            }
            19 -> {
                val source = target as PurchasesDataSource
                source.billingClient.startConnection(source)
            }
            25 -> {
                val activity = target as ScannerMainActivity
                // The listener is attached only if the view exists in this layout.
                val view = activity.findViewById<View>(ViewIds.item_premium)
                view?.setOnLongClickListener(PreferenceLongClickListener(activity, 2))
            }
            26 -> (target as MainFragment).refreshContent()
            // Resets the settings counter to zero.
            28 -> {
                (target as SettingsActivity).developerTapCount = 0
            }
            else -> throw IllegalArgumentException("No TaskRunnable3 $kind")
        }
    }
}
