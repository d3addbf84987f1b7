/*
 * Callback for a tapped category chip, given the chip, its category and position.
 */
package easy.launcher

import com.google.android.material.chip.Chip
import easy.launcher.cpa.data.api.model.CpaCategory

interface CategoryClickListener {
    fun onCategorySelected(chip: Chip, category: CpaCategory, position: Int)
}
