package easy.launcher

import androidx.lifecycle.ViewModel
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The review dialog's current screen. */
class ReviewViewModel : ViewModel() {
    private val currentScreen = MutableStateFlow(ReviewScreen.RATING)

    val screen: StateFlow<ReviewScreen> = currentScreen

    fun showScreen(screen: ReviewScreen) {
        currentScreen.value = screen
    }
}
