/*
 * Data-binding adapters that manage RecyclerView item decorations for dividers and spacing. Before
 * adding its own decoration, each adapter removes every existing decoration of the same class, so
 * rebinding replaces the decoration instead of stacking copies.
 */
package easy.launcher.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.BaseActivityHelper
import easy.launcher.DividerIds
import easy.launcher.DrawableDividerDecoration
import easy.launcher.KoinModuleDispatcher
import easy.launcher.SpacingItemDecoration

object RecyclerViewBindingAdapters {

    /**
     * Walks the decoration indices from last to first, so removing one never shifts the indices
     * still to be checked.
     */
    @JvmStatic
    @BindingAdapter("dividerType")
    fun RecyclerView.bindDashedDivider(type: String) {
        (0 until itemDecorationCount).reversed().forEach { i ->
            if (getItemDecorationAt(i) is DrawableDividerDecoration) {
                removeItemDecorationAt(i)
            }
        }
        // "dashed" and "solid" choose the divider drawable. Any other string adds nothing, which
        // leaves the list with no divider decoration.
        when (type) {
            "dashed" ->
                addItemDecoration(
                    DrawableDividerDecoration(
                        drawable = BaseActivityHelper.getDrawable(
                            context,
                            DividerIds.divider_dashed
                        ), KoinModuleDispatcher(27)
                    )
                )

            "solid" ->
                addItemDecoration(
                    DrawableDividerDecoration(
                        drawable = BaseActivityHelper.getDrawable(
                            context,
                            DividerIds.divider_solid
                        ), KoinModuleDispatcher(27)
                    )
                )
        }
    }

    /**
     * Omitted attributes arrive as 0f, so a missing axis gets zero spacing.
     */
    @JvmStatic
    @BindingAdapter("spacingHorizontal", "spacingVertical", requireAll = false)
    fun RecyclerView.bindListSpacing(spacingHorizontal: Float, spacingVertical: Float) {
        (0 until itemDecorationCount).reversed().forEach { i ->
            if (getItemDecorationAt(i) is SpacingItemDecoration) {
                removeItemDecorationAt(i)
            }
        }
        // Floats are truncated by toInt, so 7.9 becomes 7. The horizontal and vertical values are
        // each passed twice, in that order.
        addItemDecoration(
            SpacingItemDecoration(
                spacingHorizontal.toInt(),
                spacingVertical.toInt(),
                spacingHorizontal.toInt(),
                spacingVertical.toInt()
            )
        )
    }
}
