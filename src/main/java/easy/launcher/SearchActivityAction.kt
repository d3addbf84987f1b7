package easy.launcher

import android.os.Build
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.search2.ui.main.SearchActivity
import timber.log.Timber

/**
 * Runs one search-screen action chosen by action; cases that return nothing themselves yield Unit.
 */
class SearchActivityAction(private val activity: SearchActivity, private val action: Int): () -> Any? {

    override fun invoke(): Any? {
        when(action) {
            0 -> {
                // The search field takes focus before the keyboard is shown.
                activity.getSearchEditText()?.requestFocus()
                val window = activity.window
                val keyboardController = KeyboardController(activity.window.decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // The insets controller depends on API level: one for 35 and up, one for 30 to 34,
                // and the base one below 30.
                val windowInsetsController =
                    if (sdkInt >= 35) InsetsControllerApi35(window, keyboardController)
                    else if (sdkInt >= 30) InsetsControllerApi30(window, keyboardController)
                    else InsetsControllerBase(window, keyboardController)
                windowInsetsController.showIme()
            }
            1 -> {
                return ActivityResolver.resolve(activity)
            }
            2 -> {
                Analytics.logger.trackEvent("reset_default_home_dialog_dismissed", linkedMapOf("result" to "ok"))
                activity.searchCallback.update(false, true, true)
            }
            3 -> {
                Timber.d("registerNetworkConnectedReceiver: network connected")
                Timber.d("unregisterNetworkConnectedReceiver: ")
                val updatedReceiver = activity.networkReceiver
                // Unregisters only while registered, because unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered.
                if (updatedReceiver != null && updatedReceiver.isRegistered) {
                    activity.unregisterReceiver(updatedReceiver)
                    updatedReceiver.isRegistered = false
                }
                activity.networkReceiver = null
                val expanded = activity.searchViewModelLazy.value.expanded
                // Writes only when expanded is not already true.
                if (expanded.value != true) {
                    expanded.value = true
                }
                activity.getSearchEditText()?.text?.let {
                    // Runs the current query again, forcing the search.
                    activity.getSuggestViewModel().search(it, true)
                }
            }
            4 -> {
                // Accessing the lazy ad cache creates it on first use.
                return SearchSuggestionsAdapter(
                    activity,
                    activity.getSuggestViewModel(),
                    activity.suggestionAdapter,
                    activity.adCacheLazy.value
                )
            }
            5 -> {
                return SearchResultsAdapter(
                    activity,
                    activity.adLoaderLazy.value,
                    activity.actionAdapter,
                    activity.adCacheLazy.value
                )
            }
            else -> {
                // True only when the animator was not showing contentView. In that case it moves
                // to the next child and clears the search text and focus.
                var result = false
                activity.binding?.apply {
                    if (viewAnimator.currentView != contentView) {
                        viewAnimator.showNext()
                        activity.getSearchEditText()?.setText(null)
                        activity.getSearchEditText()?.clearFocus()
                        result = true
                    }
                }
                return result
            }
        }
        return Unit
    }


}
