package easy.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search2.ads.cache.AdRepository

/**
 * Base of the search screen's list fragments: the native ads they show are kept in the activity's
 * AdRepository, so every fragment of one search screen shares them.
 */
open class SearchFragment : Fragment() {

    val activityLazy: Lazy<AdRepository> = activityViewModels()
}

/**
 * Callbacks of a search fragment chosen by kind; kind 1 runs when a native ad has loaded and shows
 * it by rebinding the rows of the fragment's list.
 */
class SearchFragmentCallback(private val fragment: SearchFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (fragment.view as? RecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }
}
