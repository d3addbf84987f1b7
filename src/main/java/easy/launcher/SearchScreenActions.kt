package easy.launcher

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.search2.ui.main.SearchActivity
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity

/**
 * Click listeners of the search screens by kind: 21 clears the search field, 22 starts voice
 * search; on the alternate screen, 23 (its back button) goes back and 24 (its menu button) opens
 * the news topics screen.
 */
class ClickAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            21 -> (target as SearchViewsBinding).searchInput.setText(null)
            22 -> (target as SearchActivity).launchVoiceRecognition(bundleOf("location" to "search_bar"))
            23 -> ((target as ActivitySearchAltBinding).root.context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            24 -> (target as SearchActivity).startActivity(Intent(target, ManageTopicsActivity::class.java))
        }
    }
}

/** Kind 1: the search field taking focus brings the suggestions in place of the content. */
class FocusChangeListener(private val binding: SearchViewsBinding, private val kind: Int) :
    ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (kind == 1 && newFocus === binding.searchInput && binding.viewAnimator.currentView === binding.contentView) {
            binding.viewAnimator.showNext()
        }
    }
}

/** Kind 4: new suggestions show from the top of the list. */
class AdapterChangeObserver(private val activity: SearchActivity, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        if (kind == 4) {
            activity.binding?.suggestionsView?.scrollToPosition(0)
        }
    }
}

/**
 * Back presses go to [handler] first; when it does not return true, the press goes on to the
 * activity's default handling.
 */
class BackPressCallback(private val activity: ComponentActivity, private val handler: () -> Any?) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (handler() != true) {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}

/** Actions of dialog buttons by kind; 1: the reset-default-home dialog was cancelled. */
class DialogAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            Analytics.logger.trackEvent("reset_default_home_dialog_dismissed", linkedMapOf("result" to "cancel"))
        }
    }
}

/** The reset-default-home dialog was cancelled with back or a tap outside. */
class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        Analytics.logger.trackEvent("reset_default_home_dialog_dismissed", linkedMapOf("result" to "back"))
    }
}

/** The reset-default-home dialog is shown. */
class DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        Analytics.logger.trackEvent("reset_default_home_dialog_shown", null)
    }
}

/** A Cancel button that runs [action]. */
fun MaterialAlertDialogBuilder.cancelButton(action: () -> Unit): MaterialAlertDialogBuilder =
    setNegativeButton(android.R.string.cancel) { _, _ -> action() }

/** A positive button with the text [textRes] that runs [action]. */
fun MaterialAlertDialogBuilder.positiveButton(textRes: Int, action: () -> Any?): MaterialAlertDialogBuilder =
    setPositiveButton(textRes) { _, _ -> action() }

/**
 * The search field's Go key (or Enter): a non-blank query goes to the search service and is saved
 * as a recent search. The key is consumed even when the field is blank.
 */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            val value = v.text?.trim()?.toString()?.takeIf { it.isNotEmpty() }
            if (value != null && event?.action != KeyEvent.ACTION_UP) {
                activity.searchTracker.trackSearchSubmit()
                activity.searchService.performSearch(value, "input")
                activity.suggestViewModel.saveSuggestion(value)
            }
            return true
        }
        return false
    }
}

/** Kind 1: rows change without the cross-fade, so typing does not make the list flicker. */
class SearchItemAnimator(kind: Int) : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = kind != 1
    }
}

/** Dragging the suggestions list hides the keyboard. */
class SearchScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }
}

/** Space around the rows whose adapter position [condition] accepts (every row by default). */
class SpacingItemDecoration(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    private val condition: (Int) -> Any? = { true },
) : SpacingDecoration(left, top, right, bottom) {
    override fun appliesTo(position: Int): Boolean = condition(position) == true
}

/** Hands each value of a LiveData to [callback]. */
class ObserverWrapper(private val callback: (Any?) -> Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}

/**
 * What the search screen does once the user agrees to leave it as the default home (the uninstall
 * suggestion's dialog): [update] opens the settings where another home app is picked.
 */
interface SearchCallback {
    fun update(clearQuery: Boolean, openSettings: Boolean, track: Boolean)
}

/** Opens the default home app picker. */
class NewSearchCallback(private val activity: SearchActivity) : SearchCallback {
    override fun update(clearQuery: Boolean, openSettings: Boolean, track: Boolean) {
        if (clearQuery) activity.getSearchEditText()?.setText(null)
        if (openSettings) {
            activity.startActivitySafely(Intent(Settings.ACTION_HOME_SETTINGS)).onFailure {
                activity.showToast(R.string.toast_activity_not_found)
            }
            if (track) Analytics.logger.trackEvent("leaving_app", linkedMapOf("value" to "home_settings"))
        }
    }
}

/** Opens the app's details, where its default-home setting is cleared. */
class LegacySearchCallback(private val activity: SearchActivity) : SearchCallback {
    override fun update(clearQuery: Boolean, openSettings: Boolean, track: Boolean) {
        if (clearQuery) activity.getSearchEditText()?.setText(null)
        if (openSettings) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivitySafely(intent).onFailure {
                activity.showToast(R.string.toast_activity_not_found)
            }
            if (track) Analytics.logger.trackEvent("leaving_app", linkedMapOf("value" to "app_details"))
        }
    }
}

/** Switches read when a screen is made; isEnabled picks the search screen's newer home-settings path. */
object RuntimeFlags {
    @JvmStatic
    var isEnabled: Boolean = true
}

/** Events that also go to the outside engagement service (Braze). */
object ExternalEvents {
    @JvmStatic
    fun log(context: Context, name: String, params: Map<String, Any?>) {
        BrazeEventLogger.logEvent(context, name, params)
    }
}

/**
 * The intents of the app's own features: activities with the APP_FEATURE action whose meta-data
 * feature_id is the id.
 */
object FeatureIntents {
    @JvmStatic
    fun create(context: Context, featureId: String): Intent? {
        val query = Intent("${context.packageName}.intent.action.APP_FEATURE")
            .setPackage(context.packageName)
            .addCategory(Intent.CATEGORY_DEFAULT)
        val info = context.packageManager.queryIntentActivities(query, PackageManager.GET_META_DATA)
            .firstOrNull { it.activityInfo.metaData?.getString("feature_id") == featureId }
            ?: return null
        return Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name)
    }
}
