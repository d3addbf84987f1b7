/*
 * Supplies the following screen's content as a composable lambda. It keeps the activity and two
 * states and hands them to NewsFollowingScreen each time it composes.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import easy.launcher.news.ui.EetNewsFollowingActivity;
import easy.launcher.news.ui.NewsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The following screen's body: the followed articles of listState (NewsFollowingScreen). */
public final class NewsFollowingBody implements Function2<Composer, Integer, Unit> {
    private final EetNewsFollowingActivity activity;
    private final MutableState selectedState;
    private final MutableState listState;

    /**
     * The states are kept as the same objects, so what the screen writes through them is seen by
     * whoever created them.
     */
    public NewsFollowingBody(EetNewsFollowingActivity activity, MutableState selectedState, MutableState listState, int changed) {
        this.activity = activity;
        this.selectedState = selectedState;
        this.listState = listState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips when the flags report no change and the composer allows it. Otherwise it composes
        // the screen again, passing 0 change flags.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NewsComposablesKt.NewsFollowingScreen(activity, selectedState, listState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
