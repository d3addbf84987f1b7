package easy.launcher

import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import android.widget.RemoteViews
import androidx.databinding.ViewDataBinding
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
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
            0 -> {
                val ime = target as androidx.compose.foundation.text.input.internal.h
                if (Build.VERSION.SDK_INT >= 34) {
                    ime.a().startStylusHandwriting(ime.a)
                }
            }
            1 -> {
                (target as Trigger).fire()
            }
            2 -> {
                (target as FlowCollector<RemoteViews>).emit(value as RemoteViews)
            }
            3 -> {
                val controller = (target as InputConnectionSession).controller as ImeController
                controller.inputMethodManager().updateCursorAnchorInfo(controller.view, value as CursorAnchorInfo)
            }
            4 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            5 -> {
                (target as androidx.lifecycle.k).a(value)
            }
            6 -> {
                val adapter = (target as LibsSupportFragment).a
                val interceptor = adapter.d as (Any?) -> AdapterItem?
                val items = ArrayList<AdapterItem>()
                for (model in value as List<*>) {
                    val item = interceptor.invoke(model)
                    if (item != null) {
                        items.add(item)
                    }
                }
                adapter.b(items, true)
            }
            7 -> {
                AnalyticsLogger.logEvent("write_permission_prompted")
                (target as PermissionLauncher).launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            8 -> {
                (target as Channel<Unit>).trySend(value as Unit)
            }
            9 -> {
                (target as (String) -> Any?).invoke(value as String)
            }
            10 -> {
                if (value is InteractionPress || value is InteractionFocus) {
                    val counter = target as IntCounter
                    counter.setValue(counter.getValue() + 1)
                } else if (value is InteractionRelease || value is InteractionUnfocus || value is InteractionCancel) {
                    val counter = target as IntCounter
                    counter.setValue(counter.getValue() - 1)
                }
            }
            11 -> {
                if (value as Boolean) {
                    val activity = target as SponsoredPostsActivity
                    if (activity.pendingState != null) {
                        val viewModel = activity.viewModel
                        val pending = activity.pendingState
                        val holder = viewModel.state
                        if (holder.getValue() != pending) {
                            holder.setValue(pending)
                        }
                        activity.pendingState = null
                    }
                }
            }
            12 -> {
                (target as androidx.compose.foundation.text.input.internal.p).M.value = false
            }
            13 -> {
                val listener = target as androidx.databinding.b
                val ref = listener.c_3
                val binding = ref.get() as ViewDataBinding?
                // the binding was garbage collected, so stop listening
                if (binding == null) {
                    ref.unregister()
                }
                if (binding != null) {
                    val currentRef = listener.c_3
                    binding.handleFieldChange(currentRef.fieldId, currentRef.observed, 0)
                }
            }
            14 -> {
                ((target as StateValue).getValue() as (Boolean) -> Any?).invoke(value as Boolean)
            }
            else -> {
                (target as FloatStateOwner).state.setFloatValue((value as Number).toFloat())
            }
        }
    }
}
