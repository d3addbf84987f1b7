/*
 * Adapts a target object either to grid span lookups or to text-change handling, depending on the
 * target it was built with. Span methods cast the target to the activity, map a global position
 * through its concatenated adapter to a wrapped adapter and local position, then ask that adapter
 * when it provides spans, else return 0. Text changes cast the target to the search view model and
 * update its query state with the trimmed text.
 */
package easy.launcher

import android.text.Editable
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel

internal class TaggedWrapper : GridSpans, TextChangeListener {

    // Leaves the target unset.
    constructor(tag: Int, withoutTarget: Boolean) {
        this.tag = tag
    }

    constructor(target: Any, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * In this class the tag is read only by toString.
     */
    val tag: Int
    var target: Any? = null

    override fun getSpanSize(position: Int): Int {
        // Requires an activity target; any other target, including an unset one, makes this cast
        // throw.
        val pair = (target as SponsoredPostActivity).concatAdapter().getWrappedAdapterAndPosition(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        // For example, a position that falls at local index 2 of a span-providing adapter returns
        // that adapter's answer for 2.
        return if (viewModel is SpanProvider) viewModel.getSpanSize(localPosition) else 0
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = target as SearchViewModel
        var query: String? = s.toString().trim()
        val queryState = viewModel.queryState
        val current = queryState.getValue() as SearchQuery?
        // An unchanged query is not pushed again.
        if (query == current?.query) {
            query = null
        }
        if (query != null) {
            // When no query state exists yet, null is written, so a new query only replaces an
            // existing one.
            queryState.setValue(if (queryState.getValue() as SearchQuery? != null) SearchQuery(query) else null)
        }
    }

    override fun getSpanIndex(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().getWrappedAdapterAndPosition(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanIndex(localPosition) else 0
    }

    override fun getSpanGroup(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().getWrappedAdapterAndPosition(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanGroup(localPosition) else 0
    }

    override fun getSpanCount(position: Int): Int {
        val pair = (target as SponsoredPostActivity).concatAdapter().getWrappedAdapterAndPosition(position)
        val viewModel = pair.first
        val localPosition = pair.second as Int
        return if (viewModel is SpanProvider) viewModel.getSpanCount(localPosition) else 0
    }

    override fun toString(): String {
        return when (tag) {
            // Tag 1 reports a fixed label; any other tag uses the default identity string.
            1 -> "Bradford"
            else -> super.toString()
        }
    }
}
