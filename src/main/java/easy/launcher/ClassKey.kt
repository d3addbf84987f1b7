/*
 * Wraps a Kotlin class as a key whose identity is the string from ClassNames.fullName, with
 * equality, hashing and text all taken from that string.
 */
package easy.launcher

import kotlin.reflect.KClass

class ClassKey(val type: KClass<*>) : ValueKey {

    override val value: String = ClassNames.fullName(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class check means a subclass instance never equals a ClassKey.
        if (other == null || javaClass != other.javaClass) return false
        val classKey = other as ClassKey
        return (value == classKey.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
