/*
 * Holds an icon bitmap together with a visibility flag, and two entries are equal when both the
 * icon and the flag are equal.
 */
package easy.launcher

import android.graphics.drawable.BitmapDrawable

class IconEntry(val icon: BitmapDrawable, val visible: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is IconEntry) {
            return icon == other.icon && visible == other.visible
        }
        return false
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
}
