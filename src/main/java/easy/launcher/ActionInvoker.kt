package easy.launcher

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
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

/**
 * A single Function0 whose behaviour is chosen by kind. The three value slots hold that kind's
 * arguments and are cast in invoke, so a mismatched type throws ClassCastException.
 */
class ActionInvoker : Function0<Any?> {
    val kind: Int
    val value: Any?
    val value2: Any?
    val value3: Any?

    constructor(
        value2: UrlActions?, value3: String, value: Function0<*>
    ) {
        // Builds kind 8: value2 is the URL handler, value3 the URL, value the follow-up action.
        this.kind = 8
        this.value2 = value2
        this.value3 = value3
        this.value = value
    }

    constructor(
        value2: UrlActions?, value: Function0<*>, value3: StateHolder<*>
    ) {
        // Builds kind 7: value3 holds the article whose pageUrl is shared.
        this.kind = 7
        this.value2 = value2
        this.value = value
        this.value3 = value3
    }

    /**
     * The caller must fill the slots in the order the chosen kind casts them.
     */
    constructor(
        value: Any?, kind: Int, value2: Any?, value3: Any?
    ) {
        this.kind = kind
        this.value = value
        this.value2 = value2
        this.value3 = value3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Most kinds return Unit. Kind 9 returns the start result and the final branch returns
        // null.
        when (this.kind) {
            // value is the condition, value2 runs when it is true and value3 when it is false.
            0 -> {
                if ((this.value as Function0<Boolean>).invoke()) {
                    (this.value2 as Function0<*>).invoke()
                } else {
                    (this.value3 as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                val string = (this.value3 as SpotlightController).launcher.getString(StringRes2.spotlight_all_apps_search)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                (this.value as SpotlightView).show(this.value2 as View, spanned, 8388613)
                return Unit
            }
            2 -> {
                val allAppsClose = (this.value2 as AllAppsContainerView).allAppsClose
                val string = (this.value3 as SpotlightController).launcher.getString(StringRes2.spotlight_all_apps_close)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                (this.value as SpotlightView).show(allAppsClose, spanned, 8388611)
                return Unit
            }
            3 -> {
                // From kind 3 on the controller moves to value, whereas kinds 1 and 2 keep it in
                // value3.
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_searchbar)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                val spotlightView = this.value2 as SpotlightView
                val flags = SpotlightView.DEFAULT_FLAGS
                spotlightView.show(this.value3 as LauncherSearchBar, spanned, 1)
                return Unit
            }
            4 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_clock)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                val spotlightView = this.value2 as SpotlightView
                val flags = SpotlightView.DEFAULT_FLAGS
                spotlightView.show(this.value3 as ConstraintLayout, spanned, 1)
                return Unit
            }
            5 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_workspace_mru_apps)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                SpotlightView.showDefault(this.value2 as SpotlightView, this.value3 as MruAppsWidgetView, spanned)
                return Unit
            }
            6 -> {
                val string = (this.value as SpotlightController).launcher.getString(StringRes2.spotlight_hotseat_all_apps)
                val pattern = StringUtils.pattern
                val spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
                SpotlightView.showDefault(this.value2 as SpotlightView, this.value3 as HotSeatButtonView, spanned)
                return Unit
            }
            7 -> {
                (this.value2 as UrlActions?)?.onShareUrl(((this.value3 as StateHolder<*>).value as NewsArticleItem).pageUrl)
                (this.value as Function0<*>).invoke()
                return Unit
            }
            8 -> {
                (this.value2 as UrlActions?)?.onLaunchUrl(this.value3 as String)
                (this.value as Function0<*>).invoke()
                return Unit
            }
            9 -> {
                val value = PositiveOne.NO_FLAGS
                val view = this.value as PositiveOne
                // The result is returned whether or not the start failed. A failure is logged,
                // reported and shown as a toast.
                val result = DeviceUtils.startActivitySafely(view.getContext(), this.value2 as Intent)
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    val tile = this.value3 as Tile
                    Timber.Forest.e(
                        throwable,
                        "Failed to start activity for quick setting: " + tile.key
                    )
                    AnalyticsLogger.logException(RuntimeException(
                     "quick setting error, " + tile.key,
                     throwable
                    ))
                    DeviceUtils.showToast(view.getContext(), StringRes2.toast_activity_not_found)
                }
                return result
            }
            10 -> {
                val fragment = this.value as MainFragment
                val scanRequest = this.value3 as ScanRequest
                // Non-premium users get the premium sheet instead of the create screen.
                if (!scanRequest.isPremium) {
                    val drawableResId: Int? = DrawableRes.hero_premium_social
                    val string = fragment.getString(StringRes.premium_headline_social)
                    fragment.onShowPremiumBottomSheetDialog(this.value2 as View, "create_social", drawableResId, string)
                } else {
                    val context = fragment.requireActivity()
                    val intent = Intent(context, ScannerCreateActivity::class.java).setData(
                        null
                    )
                    val bundle = Bundle()
                    // The scan type travels to ScannerCreateActivity as the "type" extra.
                    bundle.putSerializable("type", scanRequest.type)
                    context.startActivity(intent.putExtras(bundle))
                }
                return Unit
            }
            11 -> {
                (this.value as Function1<Any?, *>).invoke(this.value2)
                (this.value3 as StateHolder<Boolean>).value = false
                return Unit
            }
            else -> {
                val updater = this.value as ProgressUpdater
                val uuid = this.value2 as UUID
                val id = uuid.toString()
                val logger = WorkLogger.get()
                val id2 = uuid.toString()
                val progress = this.value3 as Data
                val message = "Updating progress for " + id2 + " (" + progress + ")"
                logger.debug(ProgressUpdater.TAG, message)
                val workDatabase = updater.workDatabase
                workDatabase.c()
                try {
                    // A WorkSpec that no longer exists throws, since progress must be set before
                    // the work completes.
                    val workSpec = workDatabase.F().j(id)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is written only while the work is RUNNING. Other states log a
                    // warning and write nothing.
                    if (workSpec.state === WorkInfo.State.RUNNING) {
                        val workProgress = WorkProgress(id, progress)
                        val progressDao = workDatabase.E()
                        val workDatabase2 = progressDao.database as WorkDatabase_Impl
                        workDatabase2.b()
                        workDatabase2.c()
                        try {
                            (progressDao.insertAdapter as WorkProgressInsertionAdapter).insert(workProgress)
                            workDatabase2.x()
                        } finally {
                            workDatabase2.h()
                        }
                    } else {
                        WorkLogger.get().warning(
                            ProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state."
                        )
                    }
                    workDatabase.x()
                } catch (th: Throwable) {
                    try {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th)
                        // The error is logged and rethrown, and h() still runs through the
                        // finally.
                        throw th
                    } finally {
                        workDatabase.h()
                    }
                }
                // On the normal path h() runs after x().
                workDatabase.h()
                return null
            }
        }
    }
}
