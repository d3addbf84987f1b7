package easy.launcher

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search2.ui.main.NewsSection
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import kotlinx.coroutines.Job

/** The load of a section list under way. */
typealias PendingLoad = Job

/** The row of a section still loading. */
typealias PlaceholderItem = LoadingItem

/** Whether ads may be shown in this context. */
fun Context.canShowAds(): Boolean = Ads.canShow(this)

/** Reads resources of [context] by id. */
class ResourceLookup(private val context: Context) {
    fun get(resId: Int): Any? = context.getString(resId)

    companion object {
        @JvmStatic
        fun from(context: Context): ResourceLookup = ResourceLookup(context)
    }
}

/**
 * A native ad has loaded: its list shows it. Kind 19: the sections list, kind 20: the suggestions
 * list.
 */
class AdLoadedCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> (target as SearchSectionsPresenter).adapter.notifyDataSetChanged()
            20 -> (target as SearchSuggestionsAdapter).adapter.notifyDataSetChanged()
        }
    }
}

/** Kind 25: the sponsored posts section's view-more row opens the sponsored posts screen. */
class SponsoredPostsViewMore(private val presenter: SearchSectionsPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = presenter.activity
        activity.startActivity(
            Intent(activity, SponsoredPostsActivity::class.java)
                .putExtra("start_from", ActivityNavigator.getScreenName(activity)))
    }
}

/**
 * Kind 13: a news section's view-more row opens the headlines of its category (ViewClickListener
 * 13, which also tracks the tap; its view is not used).
 */
class NewsCategoryViewMore(
    private val kind: Int,
    private val presenter: SearchSectionsPresenter,
    private val section: NewsSection,
) : () -> Unit {
    override fun invoke() {
        val category = section.category
        ViewClickListener(13, presenter, NewsCategoryItem(NewsCategoryEntity(category.id, category.name)))
            .onClick(presenter.activity.window.decorView)
    }
}

/** Kind 26: the error row of the suggestions list loads the current query again. */
class ActionLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 26) {
            val presenter = (target as SearchSuggestionsAdapter).presenter
            presenter.search(presenter.searchOriginsCache.value ?: "", true)
        }
    }
}

/** A message in place of a list's rows, with its icon; a tap runs [action] when there is one. */
data class MessageRow(val icon: Int, val message: String, val action: (() -> Unit)?) : SearchTextItem(message)

/** Blank space the height of the keyboard at the end of the suggestions. */
data class KeyboardSpacerRow(val height: Int) : SearchTextItem("")

/** A list row that keeps its own layout id and tells equal rows by [accepts]. */
interface DiffItem : ListItem, ItemFilter {
    var layoutId: Int

    override val layoutRes: Int get() = layoutId

    fun accepts(other: DiffItem): Boolean

    fun rejects(other: DiffItem): Boolean

    override fun accepts(item: ListItem): Boolean = item is DiffItem && accepts(item)

    override fun rejects(item: ListItem): Boolean = item is DiffItem && rejects(item)
}

/** Kind 5: the sponsored links row bound to the list last (its tag) keeps its scroll position when scrolling stops. */
class ScrollListener(private val row: SponsoredLinksRow, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 5 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            (recyclerView.tag as? SponsoredLinksRow ?: row).savedState = recyclerView.layoutManager?.onSaveInstanceState() as Parcelable?
        }
    }
}

/** Kind 3: tells the sponsored links row once its view is about to be drawn. */
class PreDrawListener(private val kind: Int, private val row: SponsoredLinksRow, private val holder: BindingHolder) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val view: View = holder.binding.root
        view.viewTreeObserver.removeOnPreDrawListener(this)
        row.onViewAttached(holder.bindingAdapterPosition, view)
        return true
    }
}

/** Kind 1: a horizontal row stops with a whole item at its start. */
class RowSnapHelper(kind: Int) : LinearSnapHelper()
