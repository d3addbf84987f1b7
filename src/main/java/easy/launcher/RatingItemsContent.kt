package easy.launcher

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvolia.feature.review.dialog.domain.models.Rating

/**
 * Displays one rating item per [Rating], marking the current one as selected.
 * @param rating the current rating
 * @param onSelect the callback function to be called when a rating is selected
 */
internal class RatingItemsContent(
    val rating: Rating,
    val onSelect: (Rating) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Displays the rating items, or skips them when nothing changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (item in Rating.list()) {
                RatingItems.RatingItem(
                    Modifier.fillMaxWidth(1.0f),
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
