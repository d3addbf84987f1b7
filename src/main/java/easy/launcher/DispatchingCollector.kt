/*
 * Lets one FlowCollector class take on many behaviours. The type field picks a branch in emit, and
 * target is cast to whatever that branch needs, so a mismatched pair throws ClassCastException on
 * the first value. An unlisted type throws IllegalArgumentException.
 */
package easy.launcher

import androidx.activity.result.ActivityResultLauncher
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class DispatchingCollector(
    val target: Any?,
    val type: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            1 -> {
                (target as Trigger).fire()
            }
            4 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            7 -> {
                // The event is logged before the permission prompt is launched.
                AnalyticsLogger.logEvent("write_permission_prompted")
                (target as PermissionLauncher).launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            // trySend does not suspend, and its result is ignored, so a value is dropped without
            // notice when the channel cannot take it.
            8 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            9 -> {
                (target as (String) -> Any?).invoke(value as String)
            }
            11 -> {
                // A false value does nothing. A true value pushes the activity's pending state
                // into the view model's holder once and then clears it, so later true values
                // change nothing.
                if (value as Boolean) {
                    val activity = target as SponsoredPostsActivity
                    if (activity.pendingState != null) {
                        val viewModel = activity.viewModel
                        val pending = activity.pendingState ?: return
                        val holder = viewModel.state
                        // The write is skipped when the holder already holds an equal value.
                        if (holder.value != pending) {
                            holder.value = pending
                        }
                        activity.pendingState = null
                    }
                }
            }
            // The State is read on each emit, so the callback invoked is whichever lambda the
            // state holds at that moment.
            14 -> {
                ((target as androidx.compose.runtime.State<*>).value as (Boolean) -> Any?).invoke(value as Boolean)
            }
            else -> throw IllegalArgumentException("Unknown type $type")
        }
    }
}

/** The permission request launcher branch 7 asks with. */
private typealias PermissionLauncher = ActivityResultLauncher<String>

/** Fired by branch 1 for each value collected. */
fun interface Trigger {
    fun fire()
}
