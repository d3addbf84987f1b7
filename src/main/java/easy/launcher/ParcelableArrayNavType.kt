/*
 * Navigation argument type for arrays of one Parcelable class, stored in a Bundle as a parcelable
 * array. Instances compare and hash by their array class, and values compare by deep content.
 */
package easy.launcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType

class ParcelableArrayNavType(clazz: Class<*>) : NavType<Array<Parcelable>?>(isNullableAllowed = true) {
    val arrayClass: Class<*> = run {
        require(Parcelable::class.java.isAssignableFrom(clazz)) {
            "$clazz does not implement Parcelable."
        }
        try {
            // Builds the JVM array class name, so com.x.Item gives the class of Item[] named
            // [Lcom.x.Item;, which name also returns.
            Class.forName("[L" + clazz.name + ";")
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override val name: String
        get() = arrayClass.name

    override operator fun get(bundle: Bundle, key: String): Array<Parcelable>? =
        bundle.get(key) as Array<Parcelable>?

    override fun parseValue(value: String): Array<Parcelable>? =
        throw UnsupportedOperationException("Arrays don't support default values.")

    override fun put(
        bundle: Bundle,
        key: String,
        value: Array<Parcelable>?,
    ) {
        // The cast throws ClassCastException for an array of another element type, while null
        // passes through and is stored as null.
        @Suppress("UNCHECKED_CAST")
        val valueCast = arrayClass.cast(value) as Array<Parcelable>?
        bundle.putParcelableArray(key, valueCast)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class !== other::class) return false
        val that = other as ParcelableArrayNavType
        return arrayClass == that.arrayClass
    }

    override fun valueEquals(
        a: Array<Parcelable>?,
        b: Array<Parcelable>?,
    ) = a.contentDeepEquals(b)

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }
}
