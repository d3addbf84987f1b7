/*
 * Wraps a mutable collection and forwards every collection call, unchanged, to whatever delegate
 * currently holds. All forwarding members are final, so a subclass can add members but cannot
 * change them. Because delegate is a public var, reassigning it sends all later calls to the new
 * collection.
 */
package easy.launcher

open class CollectionDelegate(
    @JvmField var delegate: MutableCollection<Any?>
) : MutableCollection<Any?> {
    final override val size: Int
        get() = delegate.size
    final override fun isEmpty(): Boolean = delegate.isEmpty()
    final override fun iterator(): MutableIterator<Any?> = delegate.iterator()
    final override fun containsAll(elements: Collection<Any?>): Boolean = delegate.containsAll(elements)
    final override fun contains(element: Any?): Boolean = delegate.contains(element)
    final override fun add(element: Any?): Boolean = delegate.add(element)
    final override fun addAll(elements: Collection<Any?>): Boolean = delegate.addAll(elements)
    final override fun clear() = delegate.clear()
    final override fun remove(element: Any?): Boolean = delegate.remove(element)
    final override fun removeAll(elements: Collection<Any?>): Boolean = delegate.removeAll(elements)
    final override fun retainAll(elements: Collection<Any?>): Boolean = delegate.retainAll(elements)
}
