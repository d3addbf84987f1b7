package easy.launcher

/**
 * Base class for wrappers that are compared and hashed by their [value].
 */
internal abstract class ValueWrapper2(open val value: Any) {
    init {
        LinkedHashMap<Any, Any>()
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any ValueWrapper2 subclass matches, so instances of different subclasses with equal
        // values are equal.
        if (other !is ValueWrapper2) return false

        if (this.value != other.value) return false
        return true
    }

    final override fun hashCode(): Int {
        // Matches equals, so equal wrappers hash alike.
        return value.hashCode()
    }
}
