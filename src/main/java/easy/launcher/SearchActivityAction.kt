/*
 * Runs one of several SearchActivity actions chosen by an integer code and returns a value. Codes
 * 0, 2 and 3 perform side effects and return Unit. Code 1 returns the ad cache, and codes 4 and 5
 * build a suggestions adapter or a sections presenter from the activity's view models and
 * adapters. Any other code tries to move the view animator off a view other than the content view
 * and reports whether it did.
 */
package easy.launcher

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.search2.ui.main.SearchActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SearchActivityAction(private val activity: SearchActivity, private val action: Int): () -> Any? {

    override fun invoke(): Any? {
        when(action) {
            0 -> {
                // Focuses the search field, then asks the window to show the soft keyboard.
                activity.getSearchEditText()?.requestFocus()
                val window = activity.window
                // The compat controller picks its implementation by API level.
                val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
                windowInsetsController.show(WindowInsetsCompat.Type.ime())
            }
            1 -> {
                return activity.adCache
            }
            2 -> {
                Analytics.logger.trackEvent("reset_default_home_dialog_dismissed", linkedMapOf("result" to "ok"))
                activity.searchCallback.update(false, true, true)
            }
            3 -> {
                // Once a network connection is reported, the receiver is unregistered and dropped,
                // then the search panel is expanded and the current query is searched again.
                Timber.d("registerNetworkConnectedReceiver: network connected")
                Timber.d("unregisterNetworkConnectedReceiver: ")
                val updatedReceiver = activity.networkReceiver
                // isRegistered guards against unregistering twice, which Android rejects with an
                // exception.
                if (updatedReceiver != null && updatedReceiver.isRegistered) {
                    activity.unregisterReceiver(updatedReceiver)
                    updatedReceiver.isRegistered = false
                }
                activity.networkReceiver = null
                val expanded = activity.getViewModel<SearchViewModel>().expanded
                // Setting the value only when it is not already true avoids notifying observers
                // again.
                if (expanded.value != true) {
                    expanded.value = true
                }
                activity.getSearchEditText()?.text?.let {
                    activity.suggestViewModel.search(it, true)
                }
            }
            4 -> {
                return SearchSuggestionsAdapter(
                    activity,
                    activity.suggestViewModel,
                    activity.suggestionAdapter,
                    activity.adCache
                )
            }
            5 -> {
                return SearchSectionsPresenter(
                    activity,
                    activity.contentViewModel,
                    activity.actionAdapter,
                    activity.adCache
                )
            }
            else -> {
                // Returns true only if the animator was on another view and was advanced with
                // showNext. A null binding, or a content view already showing, gives false.
                var result = false
                activity.binding?.apply {
                    if (viewAnimator.currentView != contentView) {
                        viewAnimator.showNext()
                        // The search text is cleared and unfocused when the animator moves away
                        // from that view.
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
