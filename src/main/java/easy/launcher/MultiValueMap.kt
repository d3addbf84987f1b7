/*
 * Keeps zero, one or many values per key in a SlotMap: one value is stored as it is, and several
 * are stored as a ValueList under the same key. removeLast works only on the entry under the null
 * key. It collapses a list back to a bare value once only one element remains, so a key never
 * holds a list of one after that call. flatten walks the map's metadata groups and values arrays
 * directly, rather than going through the map's own iteration. It appends bare values one at a
 * time and copies ValueList contents in bulk, in slot order.
 */
package easy.launcher

import java.util.NoSuchElementException

/**
 * Map that stores either a single value or a [ValueList] of values under a key.
 */
@kotlin.jvm.JvmInline
internal value class MultiValueMap(
    val map: SlotMap<Any?, Any?>,
) {
    /** Remove the last value stored under the null key and return it, or null if there is none. */
    fun removeLast(): Any? {
        var last: Any? = null
        // A null result means the null key has no entry, so the method returns null without
        // throwing.
        val containedValue = map.get(null)
        if (containedValue != null) {
            when (containedValue) {
                is ValueList<*> -> {
                    containedValue as ValueList<Any?>
                    // When d() reports true on a stored list, the call throws instead of returning
                    // null, unlike the missing-key case.
                    if (containedValue.d()) {
                        throw NoSuchElementException("List is empty.")
                    } else {
                        val lastElement = containedValue.get(containedValue.b - 1)
                        containedValue.removeAt(containedValue.b - 1)
                        // The key is dropped when d() reports true after the removal, so the map
                        // never keeps that list under the null key.
                        if (containedValue.d()) {
                            map.remove(null)
                        }
                        last = lastElement
                        // A list left with b equal to 1 is replaced by its single element. For
                        // example, a list of a and b loses b, returns b, and the key then maps to
                        // a directly.
                        if (containedValue.b == 1) {
                            map.set(null, containedValue.first())
                        }
                    }
                }

                else -> {
                    last = containedValue
                    map.remove(null)
                }
            }
        }
        return last
    }

    /** Flatten the multivalue map into a list of values. */
    fun flatten(): ValueList<Any?> {
        // An empty map returns ValueLists.empty without allocating a new list.
        return if (map.isEmpty()) {
            ValueLists.empty
        } else {
            val list = ValueList<Any?>()
            val vals = map.values
            val metadata = map.metadata
            // This is the index of the last metadata Long. A negative value means there are no
            // groups, and the method returns the empty list that was built.
            val lengthEstimate = metadata.size - 2
            if (lengthEstimate >= 0) {
                var indexOffset = 0
                while (true) {
                    var l = metadata[indexOffset]
                    val occupied = l.inv() shl 7 and l and -9187201950435737472L
                    if (occupied != -9187201950435737472L) {
                        // Each metadata Long covers eight slots, one byte per slot, so the group's
                        // first slot index is indexOffset times 8.
                        val index = indexOffset shl 3
                        // The last group is read for 7 slots and every earlier group for 8. For
                        // example, with metadata.size 3 the estimate is 1, so offset 0 gives 8
                        // slots and offset 1 gives 7.
                        val slotCount = 8 - ((indexOffset - lengthEstimate).inv() ushr 31)
                        for (i1 in 0 until slotCount) {
                            // Only slots whose low byte is below 128 have their value read.
                            // Shifting l by 8 after each slot moves the next slot's byte into
                            // place.
                            if (l and 0xffL < 128L) {
                                val value = vals[index + i1]
                                when (value) {
                                    is ValueList<*> -> {
                                        // Append all values of the nested list.
                                        if (!value.d()) {
                                            val newSize = list.b + value.b
                                            val content = list.a
                                            // The storage grows only when the combined size
                                            // exceeds the current array. The code then copies into
                                            // list.a afterwards, re-reading it because
                                            // resizeStorage may have replaced it.
                                            if (content.size < newSize) {
                                                list.resizeStorage(newSize, content)
                                            }
                                            value.a.copyInto(list.a, list.b, 0, value.b)
                                            list.b += value.b
                                        }
                                    }

                                    else -> {
                                        list.add(value)
                                    }
                                }
                            }
                            l = l shr 8
                        }
                        // A group read with fewer than 8 slots can only be the last one, so the
                        // method returns here without another loop test.
                        if (slotCount != 8) {
                            return list
                        }
                    }
                    if (indexOffset == lengthEstimate) {
                        return list
                    }
                    indexOffset++
                }
            }
            list
        }
    }
}
