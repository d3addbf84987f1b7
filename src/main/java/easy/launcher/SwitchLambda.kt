/*
 * A single Function1 that branches on type and casts its three captured values and the call
 * argument to whatever that branch needs. The caller has to pair each type with matching values,
 * or a cast throws ClassCastException. The branches launch a review flow, shrink text to fit,
 * build a grouped history list, observe a lifecycle, sync an indicator, mirror typed text to a
 * remote, open search, save a chosen app, handle sponsored-post menu options and re-deliver a
 * LiveData value. All branches return Unit except branch 3.
 */
package easy.launcher

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.network.utils.DeviceType
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import easy.launcher.allapps.view.LauncherAppsListFragment
import easy.launcher.search.SearchRouterActivity
import timber.log.Timber

class SwitchLambda(val first: Any?, val type: Int, val second: Any?, val third: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (type) {
            // Runs with the ReviewInfo from a successful request. first is the ReviewManager,
            // second is the launching Activity, and third is the callback that is wrapped in the
            // listener for the flow's completion.
            0 -> {
                val info = o as ReviewInfo
                Timber.d("requestAppReview[REQUEST] - onSuccess reviewInfo=$info")
                Timber.d("requestAppReview: launching review flow...")
                (first as ReviewManager)
                    .launchReviewFlow(second as Activity, info)
                    .addOnCompleteListener(
                        ReviewCompleteListener(
                            third as ReviewCallback,
                            5
                        )
                    )
                Unit
            }
            // Each layout pass that overflows lowers the font by one step, and the changed state
            // leads to another layout. Shrinking stops when the text fits or the size reaches
            // minSize. Example: size 16, step 2 and min 12 give 14, then 12 with ready set, even
            // if 12 still overflows.
            1 -> {
                val layoutResult = o as TextLayoutResult
                Timber.d("onTextLayout")
                val didOverflowHeight = layoutResult.didOverflowHeight
                val ready = second as MutableState<Boolean>
                // Once ready is true, later overflows are ignored, so the size never shrinks
                // again.
                if (didOverflowHeight && !ready.value) {
                    Timber.d("Did Overflow height, calculate next font size value")
                    val fontSize = third as MutableFloatState
                    val sizeRange = first as FontSizeRange
                    val next = fontSize.floatValue - sizeRange.step.value
                    val minSize = sizeRange.minSize
                    if (next <= minSize.value) {
                        fontSize.floatValue = minSize.value
                        ready.value = true
                    } else {
                        fontSize.floatValue = next
                    }
                } else {
                    ready.value = true
                }
                Unit
            }

            // Emits a header, the entries and a spacer for each group in order. The "day-" and
            // "spacer-" prefixes keep header and spacer keys apart, but only if group ids are
            // unique.
            2 -> {
                val scope = o as LazyListScope
                for (group in (first as State<List<InternalHistoryGroup>>).value) {
                    scope.item(key = "day-${group.id}") {
                        HistoryHeader(group)
                    }
                    scope.items(group.entries, key = PrintCallback(19)) { entry ->
                        HistoryItemContent(entry, second as HapticFeedback, third as Function1<Any?, Any?>)
                    }
                    scope.item(key = "spacer-" + group.id, content = HistorySpacer.content)
                }
                Unit
            }
            // Attaches the observer to the owner's lifecycle. It returns a LifecycleDisposer built
            // from the same owner and observer instead of Unit.
            3 -> {
                val observer = LabelObserver(1, second as String, third as Function0<*>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                LifecycleDisposer(3, owner, observer)
            }
            // An active state animates the indicator toward 1. An inactive state ends an animation
            // that is still running. On every call, a new listener replaces the old one.
            4 -> {
                val binding = o as IndicatorBinding
                val state = first as IndicatorState
                val indicator = binding.indicator
                if (state.active) {
                    indicator.animateTo(1, indicator.target)
                } else {
                    val animator = indicator.animator
                    if (animator.isRunning) {
                        animator.end()
                    }
                }
                binding.listener = CallbackPair(second as Function1<*, *>, 13, third as Function1<*, *>, false)
                Unit
            }
            // Only the text length is compared, and only for Roku devices. Growth sends the last
            // character, with a space sent as its own key string, while shrinking or empty text
            // sends Backspace. Example: "ab" to "abc" sends c, and "abc" to "ab" sends Backspace.
            // A paste sends only its last character, and a same-length replacement sends nothing.
            5 -> {
                val newValue = o as TextFieldValue
                val device = (first as Function0<*>).invoke() as Device?
                val deviceType = device?.deviceType
                val state = third as MutableState<TextFieldValue>
                if (deviceType == DeviceType.Roku) {
                    val prevText = state.value.text
                    val newText = newValue.text
                    val remote = second as Function0<*>

                    if (newText.length > prevText.length) {
                        val last = newText.last()
                        val sender = remote.invoke() as RemoteKeySender?
                        sender?.send(if (last == ' ') "lit_%20" else "Lit_$last")
                    } else if (newText.length < prevText.length || newText.length == 0) {
                        val sender = remote.invoke() as RemoteKeySender?
                        sender?.send("Backspace")
                    }
                }

                // The state is updated for every device, and only after the comparison, which
                // needs the previous text.
                state.value = newValue
                Unit
            }
            // Opens search with the query, the screen name of the fragment's activity as the
            // origin and third as the submit type. requireActivity throws if the fragment is not
            // attached.
            6 -> {
                val query = o as String
                val view = first as View
                val context = view.context
                val from = ActivityNavigator.getScreenName((second as LauncherAppsListFragment).requireActivity()
                )

                val intent = Intent(context, SearchRouterActivity::class.java).apply {
                    putExtra("start_from", from)
                    putExtra("submit_type", third as String)
                    putExtra("query", query)
                    putExtra("focus_search", true)
                }
                view.context.startActivity(intent)
                Unit
            }
            // The package name is stored under the key in second before the callback in third
            // receives the ActivityInfo.
            7 -> {
                val info = o as ResolveInfo
                (first as Context).workspacePreferences()
                    .put(second as String, info.activityInfo.packageName)

                (third as Function1<ActivityInfo, Any?>).invoke(info.activityInfo)
                Unit
            }
            // The sheet is always dismissed first. Ids 0 and 1 submit the matching reaction only
            // if the post offers one, but they show their toast either way. Id 2 opens the
            // permalink, and any other id only dismisses the sheet.
            9 -> {
                val option = o as SponsoredMenuOption
                (first as BottomSheetDialog)
                    .apply {
                        dismissWithAnimation = true
                        dismiss()
                    }
                val content = (second as SuccessState<*>).data
                val activity = third as SponsoredPostActivity

                when (option.id) {
                    0 -> {
                        (content as SponsoredPostContent).reactions?.firstOrNull {
                            it.type == SponsoredPostReaction.Type.INTERESTED
                        }?.let {
                            activity.viewModel.submitReaction(it)
                        }

                        PermissionChecker.showToast(activity, "You'll see more stories like this")
                    }
                    1 -> {
                        (content as SponsoredPostContent).reactions?.firstOrNull {
                            it.type == SponsoredPostReaction.Type.NOT_INTERESTED
                        }?.let {
                            activity.viewModel.submitReaction(it)
                        }

                        PermissionChecker.showToast(
                            activity,
                            "You'll see fewer stories like this",
                        )
                    }
                    2 -> {
                        // Catches failures from the cast, from parsing the link or from starting
                        // the activity. The error is logged, and the toast text is chosen by error
                        // type: ActivityNotFoundException gets its own message.
                        runCatching {
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse((content as SponsoredPostContent).permalink)
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }.let { intent ->
                                activity.startActivity(intent)
                            }
                        }.onFailure { error ->
                            Timber.e(
                                error,
                                "Failed to open ${(content as SponsoredPostContent).permalink}"
                            )
                            PermissionChecker.showToast(
                                activity,
                                when (error) {
                                    is ActivityNotFoundException -> R.string.toast_activity_not_found
                                    else -> R.string.toast_item_unavailable
                                }
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                // This branch handles every type without its own branch, including 8. It removes
                // all observers that the owner registered on the LiveData, then hands the current
                // value, which may be null, once to the observer in third.
                val owner = second as LifecycleOwner
                val liveValue = first as LiveData<*>
                liveValue.removeObservers(owner)
                val value = liveValue.value
                (third as Observer<Any?>).onChanged(value)
                Unit
            }
        }
    }
}
