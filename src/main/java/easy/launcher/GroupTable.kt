/*
 * Helpers over a flat int table that stores five ints per group, and over a list of slot entries
 * sorted by key. Group i is addressed at offset i*5 plus a field number. The search adds groupSize
 * to negative entry keys before comparing them. findInsertIndex turns a miss into the position
 * where the key belongs.
 */
package easy.launcher

import java.util.ArrayList
import java.util.ConcurrentModificationException

object GroupTable {
    fun readSlotIndex(index: Int, table: IntArray): Int {
        return table[(index * 5) + 3]
    }

    fun throwConcurrentModification() {
        throw ConcurrentModificationException()
    }

    /**
     * Entries must be sorted by normalized key; for example, with groupSize 10 an entry key of -2
     * compares as 8.
     */
    fun binarySearch(value: Int, entries: ArrayList<SlotEntry>, groupSize: Int): Int {
        var start = 0
        var end = entries.size - 1

        while (start <= end) {
            val mid = (start + end).ushr(1)
            val entry = entries[mid]
            val key = if (entry.key < 0) entry.key + groupSize else entry.key

            val order = key.compareTo(value)
            if (order < 0) {
                start = mid + 1
            } else if (order > 0) {
                end = mid - 1
            } else {
                return mid
            }
        }

        // On a miss this returns -(insertion point + 1), which is always negative.
        return -(start + 1)
    }

    fun findInsertIndex(key: Int, entries: ArrayList<SlotEntry>, groupSize: Int): Int {
        var index = binarySearch(key, entries, groupSize)
        // A miss is encoded as -(insertion point + 1)
        if (index < 0) index = -(index + 1)
        return index
    }

    fun getNodeCount(index: Int, table: IntArray): Int {
        // Adds the set bits of field 1 above bit 27, after an arithmetic shift, to the count
        // stored in field 4.
        return table[(index * 5) + 4] + Integer.bitCount(table[(index * 5) + 1] shr 28)
    }

    fun setSlotCount(index: Int, value: Int, table: IntArray) {
        // Clears the low 26 bits of field 1 and ORs in value, so value must fit in those 26 bits.
        table[(index * 5) + 1] = (table[(index * 5) + 1] and (-0x4000000)) or value
    }
}
