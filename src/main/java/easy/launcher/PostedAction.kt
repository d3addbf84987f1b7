package easy.launcher

/** Work posted to the search results list; kind 3 scrolls it to the given position. */
class PostedAction(private val fragment: SearchResultsFragment, private val position: Int, private val kind: Int) : Runnable {
    override fun run() {
        require(kind == 3) { "Unknown kind $kind" }
        fragment.recyclerView?.scrollToPosition(position)
    }
}
