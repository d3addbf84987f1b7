package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralvolia.feature.review.dialog.domain.models.Rating;

import kotlin.jvm.functions.Function1;

/** The lowered call of one rating row: hands the composer on to the composable RatingItemRow. */
public final class RatingItems {
    private RatingItems() {
    }

    public static void RatingItem(Modifier modifier, boolean selected, Rating rating, Function1 onSelect, Composer composer, int changed) {
        RatingItemRowKt.RatingItemRow(modifier, selected, rating, onSelect, composer, changed);
    }
}
