/*
 * Handles a usage-access step. It stores the tapped position on the fragment, marks the step done,
 * opens the usage-stats permission request and starts monitoring for the grant. If any of this
 * throws, that item is removed from the adapter's list and a toast is shown.
 */
package easy.launcher.welcome

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import easy.launcher.PermissionChecker
import easy.launcher.PermissionsStepFragment
import easy.launcher.R
import easy.launcher.usage.UsageStatsPermission
import timber.log.Timber

class UsageStatsCallback(
    private val fragment: PermissionsStepFragment
) : (Context, List<*>, Int) -> Unit {

    override fun invoke(context: Context, unused: List<*>, position: Int) {
        runCatching {
            fragment.run {
                pendingChangedPosition = position
                isDone = true
                UsageStatsPermission.getInstance(requireActivity()).request()
                lifecycleScope.launch { startMonitoringUsageStats() }
            }
        }.exceptionOrNull()?.let { throwable ->
            Timber.e("onCreate: usage stats settings not found, ${throwable.message}")
            // Removing from a new mutable copy gives submitList a separate list, not the adapter's
            // current one.
            val adapter = fragment.adapter
            adapter.submitList(
                adapter.items.toMutableList().apply {
                    removeAt(position)
                }
            )
            PermissionChecker.showToast(
                fragment.requireActivity(),
                R.string.toast_activity_not_found
            )
        }
    }
}
