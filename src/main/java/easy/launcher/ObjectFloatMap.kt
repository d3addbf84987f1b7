package easy.launcher

/**
 * Open-addressing map from object keys to [Float] values. Slots are probed in groups of 8,
 * with one metadata byte per slot stored in [controlBytes].
 */
abstract class ObjectFloatMap<K> {

    /**
     * Metadata of the map's slots. A byte with its high bit cleared marks a full slot;
     * its lower 7 bits hold part of the key's hash.
     */
    lateinit var controlBytes: LongArray

    /**
     * Storage for keys.
     */
    lateinit var keys: Array<Any?>

    /**
     * Storage for values, mapped to keys by their index in storage.
     */
    lateinit var values: FloatArray

    /**
     * Mask used to wrap probe indices.
     */
    @JvmField
    var _capacity: Int = 0

    /**
     * Number of key/value pairs in the map.
     */
    @JvmField
    var _size: Int = 0

    /**
     * Finds the storage index that contains the specified [key]. Returns -1 if not found.
     */
    fun findKeyIndex(key: K): Int {
        var probeOffset = 0
        // Scrambles the key's hash. Its low 7 bits are the tag kept in the control byte, and the
        // rest picks the first slot. A null key hashes as 0.
        val hashed = (key?.hashCode() ?: 0) * -862048943
        val hash = hashed xor (hashed shl 16)
        val hash2 = hash and 0x7F
        val probeMask = _capacity
        var probeIndex = hash ushr 7
        while (true) {
            val groupStart = probeIndex and probeMask
            val metadata = controlBytes
            val slotIndex = groupStart shr 3
            val bitOffset = (groupStart and 7) shl 3
            // Reads 8 control bytes from an unaligned groupStart across two longs, so one long
            // must follow the last group. When bitOffset is 0 the mask drops the high part,
            // because a Long shift by 64 shifts by 0.
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            val matches = (hash2 * 0x0101010101010101L) xor group
            // Flags bytes equal to the tag. A flag past a real match can be false, so keys are
            // still compared below.
            var mask = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (mask != 0L) {
                val index = ((mask.countTrailingZeroBits() shr 3) + groupStart) and probeMask
                if (keys[index] == key) return index
                mask = mask and (mask - 1L)
            }
            // An empty slot in this group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return -1
            // Steps grow by 8 each round, so groups start at offsets 0, 8, 24, 48 from the first.
            probeOffset += 8
            probeIndex = groupStart + probeOffset
        }
    }

    /**
     * Executes [block] with the storage index of each full slot in the map.
     */
    private inline fun forEachIndex(block: (index: Int) -> Unit) {
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skips a word whose 8 control bytes all have the high bit set, as none of them is a
            // full slot.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last scanned word yields 7 slots, not 8, and the walk stops after it.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        block((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) return
            }
        }
    }

    /**
     * Check if current map has same key/value pairs as [other]
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectFloatMap<*>) return false
        if (other._size != _size) return false

        @Suppress("UNCHECKED_CAST")
        other as ObjectFloatMap<Any?>

        forEachIndex { index ->
            val key = keys[index]
            val value = values[index]
            val otherIndex = other.findKeyIndex(key)
            // Values compare as primitive floats: a NaN value never matches, and 0.0 equals -0.0.
            if (otherIndex < 0 || value != other.values[otherIndex]) return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        forEachIndex { index ->
            hash += values[index].hashCode() xor keys[index].hashCode()
        }
        return hash
    }

    override fun toString(): String {
        if (_size == 0) return "{}"
        val s = StringBuilder().append('{')
        var i = 0
        forEachIndex { index ->
            val key = keys[index]
            // A map holding itself as a key prints "(this)" rather than recursing.
            s.append(if (key === this) "(this)" else key)
                .append("=")
                .append(values[index])
            i++
            if (i < _size) s.append(", ")
        }
        return s.append('}').toString()
    }
}
