package easy.launcher

import android.content.Context

object ThemeUtils {
    /** The theme's android:colorBackground, or 0 when the theme sets none. */
    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }
}
