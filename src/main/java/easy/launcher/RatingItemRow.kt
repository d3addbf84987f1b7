package easy.launcher

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvolia.feature.review.dialog.domain.models.Rating

/** One choice of the rating list: a radio button and the number of stars; a tap selects it. */
@Composable
fun RatingItemRow(modifier: Modifier, selected: Boolean, rating: Rating, onSelect: (Rating) -> Unit) {
    Row(modifier.selectable(selected) { onSelect(rating) }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(stringResource(R.string.review_rating_stars, rating.stars))
    }
}
