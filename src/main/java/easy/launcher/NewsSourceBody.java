/*
 * Composes a news source's screen from state its activity set up. The source, the pull-to-refresh
 * state, the articles' state and the grid's scroll state go unchanged to NewsSourceScreen. These
 * are passed as the same objects on every composition, so the screen reads and updates one grid
 * position and one refresh indicator.
 */
package easy.launcher;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import easy.launcher.news.ui.EetNewsSourceActivity;
import easy.launcher.news.ui.NewsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The source screen's body: the source and its articles (NewsSourceScreen). */
public final class NewsSourceBody implements Function2<Composer, Integer, Unit> {
    private final EetNewsSourceActivity activity;
    private final NewsSource source;
    private final PullToRefreshState refreshState;
    private final MutableState newsState;
    private final LazyGridState gridState;

    public NewsSourceBody(EetNewsSourceActivity activity, NewsSource source, PullToRefreshState refreshState, MutableState newsState,
                          LazyGridState gridState, int changed) {
        this.activity = activity;
        this.source = source;
        this.refreshState = refreshState;
        this.newsState = newsState;
        this.gridState = gridState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Keeps the previous output when the flags report no change and the composer is skipping.
        // Otherwise it composes the screen again with 0 flags.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NewsComposablesKt.NewsSourceScreen(activity, source, refreshState, newsState, gridState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
