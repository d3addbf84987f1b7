package easy.launcher

import android.view.View
import android.view.ViewTreeObserver
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity

/**
 * When the search field of the alternate search screen takes the focus, its clear button shows
 * and the suggestions replace the results.
 */
class FocusListener(private val binding: ActivitySearchAltBinding, private val activity: SearchActivity) :
    ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus === binding.searchEditText) {
            binding.clearButton.visibility = View.VISIBLE
            activity.showSuggestionsFragment()
        }
    }
}

/** Once the alternate search layout is back at rest, the results show again (kind 1). */
class ResetListener(
    private val binding: ActivitySearchAltBinding,
    private val activity: SearchActivity,
    private val kind: Int,
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        activity.showResultsFragment()
    }
}
