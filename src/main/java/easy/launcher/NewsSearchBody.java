/*
 * Composes the search results screen. It passes the activity, the query and the response state it
 * was built with to NewsSearchScreen on each composition that is not skipped.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import easy.launcher.news.ui.EetNewsSearchActivity;
import easy.launcher.news.ui.NewsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The search screen's body: the articles found for query (NewsSearchScreen). */
public final class NewsSearchBody implements Function2<Composer, Integer, Unit> {
    private final EetNewsSearchActivity activity;
    private final String query;
    private final MutableState responseState;

    public NewsSearchBody(EetNewsSearchActivity activity, String query, MutableState responseState, int changed) {
        this.activity = activity;
        this.query = query;
        this.responseState = responseState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With no change reported and skipping allowed, the earlier output stays. The query is
        // fixed per instance, so showing a different query takes a new body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NewsComposablesKt.NewsSearchScreen(activity, query, responseState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
