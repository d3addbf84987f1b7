/*
 * Adapts an ArrayStorage to the MutableList interface. Indexed reads and writes go straight to the
 * storage's backing array, while insertions, removals and searches are delegated to the storage.
 * Iterators are ListCursor objects over this list and sub-lists are SubList views, so both read
 * and change the same storage.
 */
package easy.launcher

internal class ArrayBackedList(internal val storage: ArrayStorage) : MutableList<Any?> {

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean {
        return storage.size == 0
    }

    override fun contains(element: Any?): Boolean {
        return storage.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!storage.contains(element))
                return false
        }
        return true
    }

    override fun get(index: Int): Any? {
        // The backing array is read directly, so this bound check against the list's size is what
        // keeps reads inside the list's elements.
        rangeCheck(index, this)
        return storage.array[index]
    }

    override fun indexOf(element: Any?): Int {
        return storage.indexOf(element)
    }

    override fun lastIndexOf(element: Any?): Int {
        // Scans backwards using the post-decrement in the loop condition. For example, with size 3
        // the body sees i = 2, 1, 0 and stops at the first equal element, so the highest matching
        // index is returned.
        var i = storage.size
        val el = storage.array
        while (i --> 0) {
            if (element == el[i])
                return i
        }
        return -1
    }

    override fun iterator(): MutableIterator<Any?> {
        return ListCursor(this, 0)
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return ListCursor(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return ListCursor(this, index)
    }



    override fun add(element: Any?): Boolean {
        storage.add(element)
        return true
    }

    override fun add(index: Int, element: Any?) {
        storage.add(index, element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return storage.addAll(storage.size, elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        return storage.addAll(index, elements)
    }

    override fun remove(element: Any?): Boolean {
        return storage.remove(element)
    }

    override fun removeAt(index: Int): Any? {
        rangeCheck(index, this)
        return storage.removeAt(index)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        // An empty argument cannot remove anything, so it returns false without touching the
        // storage.
        if (elements.isEmpty())
            return false
        val modified = storage.size
        // Change is detected by comparing the size before and after, not by the results of the
        // individual remove calls.
        for (element in elements)
            storage.remove(element)
        return modified != storage.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val initialSize = storage.size
        var index = initialSize
        // Walks from the end, so a removal at index affects only positions that have already been
        // visited.
        while (index --> 0) {
            if (!elements.contains(storage.array[index])) {
                storage.removeAt(index)
            }
        }
        return initialSize != storage.size
    }

    override fun clear() {
        storage.clear()
    }

    override fun set(index: Int, element: Any?): Any? {
        rangeCheck(index, this)
        // Writes into the backing array in place, so size is unchanged and the previous value is
        // returned.
        val old = storage.array[index]
        storage.array[index] = element
        return old
    }


    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Both bounds are checked against this list before the view is created.
        rangeCheck(fromIndex, toIndex, this)
        return SubList(fromIndex, toIndex, this)
    }


}
