/*
 * Data-binding adapters that set a view's width, height, and horizontal or vertical margins in
 * pixels. They write into the view's existing layout params, and each margin adapter keeps the
 * margins on the other axis.
 */
package easy.launcher.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("layoutWidth")
    fun View.bindLayoutWidth(px: Int) {
        layoutParams.width = px
    }

    @JvmStatic
    @BindingAdapter("layoutHeight")
    fun View.bindLayoutHeight(px: Int) {
        layoutParams.height = px
    }

    @JvmStatic
    @BindingAdapter("layoutMarginHorizontal")
    fun View.bindLayoutMarginHorizontal(px: Int) {
        // Requires layout params that extend MarginLayoutParams; otherwise the cast throws
        // ClassCastException. Top and bottom margins are copied back unchanged.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(
            px,
            marginLayoutParams.topMargin,
            px,
            marginLayoutParams.bottomMargin
        )
    }

    @JvmStatic
    @BindingAdapter("layoutMarginVertical")
    fun View.bindLayoutMarginVertical(px: Int) {
        // Requires MarginLayoutParams as well. Left and right margins are kept, and px goes to
        // both top and bottom.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(
            marginLayoutParams.leftMargin,
            px,
            marginLayoutParams.rightMargin,
            px
        )
    }
}
