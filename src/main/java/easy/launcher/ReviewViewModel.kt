/*
 * Holds the review dialog's state as Compose snapshot state, so composables reading screen or
 * rating recompose when showScreen or select changes them. The dialog starts on the rating screen
 * with five stars chosen.
 */
package easy.launcher

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen

/** The review dialog's current screen and the rating chosen on it. */
class ReviewViewModel : ViewModel() {
    var screen by mutableStateOf(ReviewScreen.RATING)
        private set

    var rating by mutableStateOf(Rating.FIVE)
        private set

    fun showScreen(screen: ReviewScreen) {
        this.screen = screen
    }

    fun select(rating: Rating) {
        this.rating = rating
    }
}
