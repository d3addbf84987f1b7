/*
 * Packs a deferred action into one no-argument callable: the kind number fixed at construction
 * picks the branch that invoke runs, and value, value2 and value3 hold that branch's inputs. Those
 * inputs are cast to the types a branch expects only when invoke runs. The two specialised
 * constructors fix kind to 8 or 7 for the URL launch and share cases, while the general
 * constructor accepts any kind. The branches cover conditional callbacks, spotlight hints over
 * launcher views, URL actions, starting a quick-setting activity, opening the QR create screen and
 * invoking a one-argument callback.
 */
package easy.launcher

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase_Impl
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.iap.ui.onShowPremiumBottomSheetDialog
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.fragment.main.MainFragment
import easy.launcher.widget.LauncherSearchBar
import easy.launcher.workspace.PositiveOne
import easy.launcher.workspace.widget.hotseat.HotSeatButtonView
import easy.launcher.workspace.widget.mru.MruAppsWidgetView
import java.util.UUID
import kotlin.jvm.functions.Function0
import timber.log.Timber

class ActionInvoker : Function0<Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 11 makes invoke throw
     * IllegalArgumentException.
     */
    val kind: Int
    /**
     * Its expected type depends on kind: the condition callback for kind 0, the SpotlightView for
     * kinds 1 and 2, or the SpotlightController for kinds 3 to 6.
     */
    val value: Any?
    val value2: Any?
    val value3: Any?

    constructor(
        value2: UrlActions?, value3: String, value: Function0<*>
    ) {
        // Kind 8 keeps the URL in value3 and the follow-up callback in value, matching the casts
        // in the kind 8 branch.
        this.kind = 8
        this.value2 = value2
        this.value3 = value3
        this.value = value
    }

    constructor(
        value2: UrlActions?, value: Function0<*>, value3: MutableState<*>
    ) {
        // Kind 7 keeps a MutableState in value3, and its value must hold a NewsArticleItem by the
        // time invoke runs.
        this.kind = 7
        this.value2 = value2
        this.value = value
        this.value3 = value3
    }

    constructor(
        value: Any?, kind: Int, value2: Any?, value3: Any?
    ) {
        // Accepts any kind; the values are cast only inside invoke, so their types must match what
        // that kind's branch reads or the call fails with a ClassCastException.
        this.kind = kind
        this.value = value
        this.value2 = value2
        this.value3 = value3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Most kinds return Unit. Kind 9 returns the start result; an unlisted kind throws.
        when (this.kind) {
            // Kind 0 runs value as a Boolean condition, then runs exactly one of value2 (when
            // true) or value3 (when false).
            0 -> {
                if ((this.value as Function0<Boolean>).invoke()) {
                    (this.value2 as Function0<*>).invoke()
                } else {
                    (this.value3 as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                // Kinds 1 and 2 read the text through the SpotlightController in value3 and show
                // it on the SpotlightView in value; kinds 3 to 6 swap these, taking the controller
                // from value and the view from value2.
                val string = (this.value3 as SpotlightController).launcher.getString(StringRes2.spotlight_all_apps_search)
                // The string resource is parsed as legacy HTML so that markup inside it is shown
                // as styled text in the hint.
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                (this.value as SpotlightView).show(this.value2 as View, spanned, 8388613)
                return Unit
            }
            2 -> {
                // Kind 2 anchors the hint to the close control inside the all apps container
                // rather than to the container itself.
                val allAppsClose = (this.value2 as AllAppsContainerView).allAppsClose
                val string = (this.value3 as SpotlightController).launcher.getString(StringRes2.spotlight_all_apps_close)
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                (this.value as SpotlightView).show(allAppsClose, spanned, 8388611)
                return Unit
            }
            3 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_searchbar)
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                val spotlightView = this.value2 as SpotlightView
                val flags = SpotlightView.DEFAULT_FLAGS
                spotlightView.show(this.value3 as LauncherSearchBar, spanned, 1)
                return Unit
            }
            4 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_clock)
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                val spotlightView = this.value2 as SpotlightView
                val flags = SpotlightView.DEFAULT_FLAGS
                spotlightView.show(this.value3 as ConstraintLayout, spanned, 1)
                return Unit
            }
            5 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_mru_apps)
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                // Kinds 5 and 6 call showDefault instead of passing an explicit number to show.
                SpotlightView.showDefault(this.value2 as SpotlightView, this.value3 as MruAppsWidgetView, spanned)
                return Unit
            }
            6 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_hotseat_all_apps)
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                SpotlightView.showDefault(this.value2 as SpotlightView, this.value3 as HotSeatButtonView, spanned)
                return Unit
            }
            // Shares the page URL of the article the state holds at call time, then runs the
            // callback in value; a null UrlActions skips the share, but the callback still runs.
            7 -> {
                (this.value2 as UrlActions?)?.onShareUrl(((this.value3 as MutableState<*>).value as NewsArticleItem).pageUrl)
                (this.value as Function0<*>).invoke()
                return Unit
            }
            // Launches the stored URL string the same way, and the callback in value runs even
            // when UrlActions is null.
            8 -> {
                (this.value2 as UrlActions?)?.onLaunchUrl(this.value3 as String)
                (this.value as Function0<*>).invoke()
                return Unit
            }
            // This is the only branch that returns something other than Unit: it returns the
            // Result from startActivitySafely, whether it failed or not.
            9 -> {
                val view = this.value as PositiveOne
                val result = PermissionChecker.startActivitySafely(view.getContext(), this.value2 as Intent)
                val throwable = result.exceptionOrNull()
                // On failure the error is logged and reported as a RuntimeException naming the
                // tile key, with the original as its cause, and a not-found toast is shown; the
                // failed Result is still returned.
                if (throwable != null) {
                    val tile = this.value3 as QuickSettingTile
                    Timber.Forest.e(
                        throwable,
                        "Failed to start activity for quick setting: " + tile.key
                    )
                    AnalyticsLogger.logException(RuntimeException(
                     "quick setting error, " + tile.key,
                     throwable
                    ))
                    PermissionChecker.showToast(view.getContext(), StringRes2.toast_activity_not_found)
                }
                return result
            }
            10 -> {
                val fragment = this.value as MainFragment
                val scanRequest = this.value3 as ScanRequest
                // Non-premium requests get the premium sheet anchored on the view in value2
                // instead of the create screen.
                if (!scanRequest.isPremium) {
                    val drawableResId: Int? = R.drawable.hero_premium_social
                    val string = fragment.getString(R.string.premium_headline_social)
                    fragment.onShowPremiumBottomSheetDialog(this.value2 as View, "create_social", drawableResId, string)
                } else {
                    val context = fragment.requireActivity()
                    // The create screen receives the scan type as a serializable extra under the
                    // key type.
                    val intent = Intent(context, ScannerCreateActivity::class.java).setData(
                        null
                    )
                    val bundle = Bundle()
                    bundle.putSerializable("type", scanRequest.type)
                    context.startActivity(intent.putExtras(bundle))
                }
                return Unit
            }
            // Passes value2 to the one-argument callback in value, then sets the Boolean state in
            // value3 to false, so the state changes only if the callback returns without throwing.
            11 -> {
                (this.value as Function1<Any?, *>).invoke(this.value2)
                (this.value3 as MutableState<Boolean>).value = false
                return Unit
            }
            else -> throw IllegalArgumentException("No ActionInvoker " + this.kind)
        }
    }
}
