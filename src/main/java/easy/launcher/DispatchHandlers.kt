package easy.launcher

/** Sets a selection's index; DispatchingFunction0 3 resets it to the first. */
fun interface IndexSetter {
    fun setIndex(index: Int)
}

/** Handles a string, as DispatchingFunction0 18 hands one on. */
fun interface StringHandler {
    operator fun invoke(value: String): Any?
}

/** Handles a component, as DispatchingFunction0 19 hands one on. */
fun interface ComponentHandler {
    operator fun invoke(component: android.content.ComponentName): Any?
}

/** A list filter's option; DispatchingFunction0 25 applies the default one. */
enum class FilterOption { DEFAULT }

/** An article on the following screen. */
typealias FollowingItem = NewsArticle2

/** An action on the news list. */
typealias NewsAction = easy.launcher.news.ui.NewsListAction
