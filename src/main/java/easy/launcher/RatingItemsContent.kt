package easy.launcher

import com.ralvolia.feature.review.dialog.domain.models.Rating

/**
 * Displays one rating item per [Rating], marking the current one as selected.
 * @param rating the current rating
 * @param onSelect the callback function to be called when a rating is selected
 */
internal class RatingItemsContent(
    val rating: Rating,
    val onSelect: (Rating) -> Unit
) : (ComposerHandle, Int) -> Unit {

    /**
     * Displays the rating items, or skips them when nothing changed.
     */
    override fun invoke(composer: ComposerHandle, changed: Int) {
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.c).x()) {
            (composer as androidx.compose.runtime.c).P()
        } else {
            for (item in Rating.list()) {
                RatingItems.RatingItem(
                    androidx.compose.foundation.layout.y.d(ModifierRoot.empty, 1.0f),
                    rating == item,
                    item,
                    onSelect,
                    composer,
                    6,
                )
            }
        }
    }
}
