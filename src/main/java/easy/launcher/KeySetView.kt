/*
 * Read-only Set view over the keys of a KeyTable; size, emptiness and membership go straight to
 * source, so the view follows later changes to it. Two views are equal only when they share a
 * concrete subclass and have equal sources. Iteration is left to subclasses.
 */
package easy.launcher

abstract class KeySetView<T>(@JvmField val source: KeyTable) : Set<T> {
  final override val size: Int
    get() = source.size

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null || this::class != other::class -> false
    else -> source == (other as KeySetView<*>).source
  }

  override fun toString() = source.toString()

  override fun hashCode() = source.hashCode()

  final override fun contains(element: T): Boolean = source.containsKey(element)

  final override fun isEmpty() = source.isEmpty()

  /**
   * An empty elements collection gives true.
   */
  final override fun containsAll(elements: Collection<T>) = elements.all(source::containsKey)
}
