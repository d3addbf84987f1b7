/*
 * Iterates items that pageLoader delivers one page at a time, loading a page only when the buffer
 * runs out. The buffer keeps the items of all pages, and bufferIndex points past the last item
 * returned.
 */
package easy.launcher

@Suppress("MemberVisibilityCanBePrivate")
class PagingIterator(
    val pageCount: Int,
    val pageLoader: (page: Int, LoadBounds) -> List<PagedItem>
) : Iterator<PagedItem> {

    val buffer = mutableListOf<PagedItem>()
    var bufferIndex = 0

    var pageIndex = 0

    override fun hasNext() = bufferIndex < buffer.size || pageIndex < pageCount

    override fun next() = nextItem(LoadBounds(0f, 0f, 0, 0))

    @Throws(IndexOutOfBoundsException::class)
    fun nextItem(bounds: LoadBounds): PagedItem {
        return if (bufferIndex < buffer.size) {
            buffer[bufferIndex].also { bufferIndex++ }
        } else {
            if (pageIndex < pageCount) {
                val page = pageIndex
                val nextItems = pageLoader(page, bounds)
                pageIndex++
                if (nextItems.isEmpty()) {
                    // An empty page is skipped by recursing with zero bounds. If every remaining
                    // page is empty, this ends in the exception below even though hasNext returned
                    // true.
                    nextItem(LoadBounds(0f, 0f, 0, 0))
                } else {
                    // For a page [a, b], buffer gains a and b, a is returned, and bufferIndex is
                    // left on b.
                    nextItems.first().also {
                        buffer += nextItems
                        bufferIndex++
                    }
                }
            } else {
                throw IndexOutOfBoundsException("No item returned at index call. Index: $pageIndex")
            }
        }
    }
}
