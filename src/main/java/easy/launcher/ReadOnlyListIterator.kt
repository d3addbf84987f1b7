/*
 * ListIterator over collection.items limited to the window from start up to end, excluding end.
 * index is absolute, while nextIndex and previousIndex count from start. next and previous move
 * index without checking the window, so callers check hasNext and hasPrevious first.
 */
package easy.launcher

class ReadOnlyListIterator(
    private val collection: NodeCallback,
    private var index: Int,
    private val start: Int,
    private val end: Int
) : ListIterator<Node> {
    /**
     * Covers the whole list, with end fixed at the item count at construction time.
     */
    constructor(collection: NodeCallback, index: Int = 0) : this(collection, index, 0, collection.items.size)

    override fun hasNext(): Boolean = index < end
    override fun hasPrevious(): Boolean = index > start
    /**
     * Example: with start 2 and index 5, nextIndex is 3 and previousIndex is 2.
     */
    override fun nextIndex(): Int = index - start
    override fun previousIndex(): Int = (index - start) - 1
    override fun next(): Node = collection.items.get(index++) as Node
    override fun previous(): Node = collection.items.get(--index) as Node
}
