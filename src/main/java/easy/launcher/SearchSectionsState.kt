package easy.launcher

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.feature.search2.ui.main.PlaceholderSection
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import kotlinx.coroutines.CoroutineScope

typealias SearchSection = com.ralvolia.feature.search2.ui.main.SearchSection
typealias SponsoredLinksSection = com.ralvolia.feature.search2.ui.main.SponsoredLinksSection
typealias SponsoredPostsSection = com.ralvolia.feature.search2.ui.main.SponsoredPostsSection
typealias PlaceholderSection = com.ralvolia.feature.search2.ui.main.PlaceholderSection

/** The placeholder every section list starts with: the next section to load takes its place. */
object InitialSection {
    enum class ID { UNKNOWN }

    @JvmField
    val default = PlaceholderSection(ID.UNKNOWN)
}

/** The sections shown; loaded ones come before the placeholder of the next. */
data class SectionsValue(val sections: List<SearchSection>) {
    /** [new] goes in before [old] (a placeholder, which stays last); a null [new] adds nothing. */
    fun replace(old: SearchSection, new: Any?): SectionsValue =
        SectionsValue(sections.flatMap { if (it === old) listOfNotNull(new as SearchSection?, old) else listOf(it) })
}

/** The search screen's sections as they load. */
class SectionsState(initial: List<SearchSection>) : MutableLiveData<SectionsValue>(SectionsValue(initial))

/** A news category of the sections queue: [tag] is its realtime topic, when it has one. */
data class CategoryEntry(val category: NewsCategory, val tag: String?) {
    val categoryId: Int get() = category.id
}

/** The title string of each news category of the sections queue. */
val SearchContentViewModel.categoryTitles: Map<NewsCategory, Int>
    get() = sectionsByCategory.entries.mapNotNull { (key, title) -> (key as? CategoryEntry)?.let { it.category to title } }.toMap()

/** Functions of the search view models by kind; 19: the sections state as a loaded result. */
class LambdaGroup(private val kind: Int) : (SectionsValue) -> ResultState<List<SearchSection>> {
    override fun invoke(value: SectionsValue): ResultState<List<SearchSection>> = SuccessState(value.sections)
}

/** The coroutine scope of a view model. */
object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The search screen's settings: initLevel is how far its setup has got (local news from 2 on). */
class SearchSettings(private val context: Context) {
    val initLevel: Int
        get() = PreferenceManager.getDefaultSharedPreferences(context).getInt("search_init_level", 0)
}

/** A view of loading content: each result state goes to its own method. */
interface SectionsContentView<T> : Observer<ResultState<T>>, DefaultLifecycleObserver {
    fun onLoading(query: T?)

    fun onContentLoaded(query: T)

    fun onError(query: T?, bookmark: Throwable)

    override fun onChanged(value: ResultState<T>) {
        when (value) {
            is LoadingState -> onLoading(value.data)
            is SuccessState -> onContentLoaded(value.data)
            is ErrorState -> onError(value.data, value.error)
        }
    }
}

/**
 * Asks for more once the list is scrolled to within [threshold] rows of its end; [isLoading]
 * holds further asks until the current load ends. A load may add no rows, so the list is checked
 * again once a load has ended.
 */
class LoadMoreTracker(private val onLoadMore: () -> Any?) : RecyclerView.OnScrollListener() {
    var threshold = 0
    private var recyclerView: RecyclerView? = null
    private var loading = false

    var isLoading: Boolean
        get() = loading
        set(value) {
            val ended = loading && !value
            loading = value
            if (ended) recyclerView?.post { recyclerView?.let { onScrolled(it, 0, 0) } }
        }

    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (!loading && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - threshold) {
            // Set before the ask: a load that ends at once clears it again before onLoadMore returns.
            loading = true
            if (onLoadMore() != true) loading = false
        }
    }
}

/** A title with a format argument, filled from [resources]. */
data class FormattedString(val resources: Any, val resId: Int)

/** Title case: "world news" gives "World News". */
object TextCase {
    @JvmStatic
    fun titleCase(text: String): String =
        text.split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
}

/** A section's header row, titled [title] (blank when it has none). */
fun SectionHeader(title: String?): SectionTitleItem = SectionTitleItem(title.orEmpty())

/** A section without content. */
class EmptySection(val kind: Int) : SearchTextItem("")

/** The invisible start of a section, by its id. */
data class SectionMarker(val id: String) : SearchTextItem("")

/** The last row of a section: its label opens the whole section. */
data class ViewMoreItem(val id: String, val label: String, val action: () -> Any?) : SearchTextItem(label)
