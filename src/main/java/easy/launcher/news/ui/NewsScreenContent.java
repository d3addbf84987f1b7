package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import easy.launcher.AppTheme;
import easy.launcher.ComposableLambdas;
import easy.launcher.Composer;
import easy.launcher.EmptyMarker3;
import easy.launcher.LoadingState;
import easy.launcher.LoadingState2;
import easy.launcher.MutableState;
import easy.launcher.NewsSearchBody;
import easy.launcher.NewsSource;
import easy.launcher.NewsSourceBody;
import easy.launcher.RememberEffects;
import easy.launcher.ResultState;
import easy.launcher.Utils2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * One class for two screens: mode 0 draws search with a String argument, and any other mode draws
 * a source with an Integer argument.
 */
public final class NewsScreenContent implements Function2 {

    public final int mode;
    public final BaseNewsActivity activity;
    public final Object argument;

    /**
     * argument must match mode; a mismatch throws ClassCastException on first composition.
     */
    public NewsScreenContent(BaseNewsActivity baseNewsActivity, Object obj, int i) {
        this.mode = i;
        this.activity = baseNewsActivity;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Nothing changed since the last composition: skip this group
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
                    if (composerImpl.x()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Mode 0 requires a search activity; any other BaseNewsActivity throws
                // ClassCastException.
                EetNewsSearchActivity eetNewsSearchActivity = (EetNewsSearchActivity) this.activity;
                MutableState responseState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(eetNewsSearchActivity.getViewModel().getResponse()), new LoadingState(null), composer, 0);
                Unit unit = Unit.INSTANCE;
                androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
                composerImpl.W(-1767467721);
                boolean activityChanged = composerImpl.i(eetNewsSearchActivity);
                String query = (String) this.argument;
                // The search effect is rebuilt when the activity or the query changes, so it never
                // captures an old query.
                boolean changed = activityChanged | composerImpl.g(query);
                Object effectValue = composerImpl.J();
                if (changed || effectValue == EmptyMarker3.EMPTY) {
                    Function2 searchEffect = new EetNewsSearchActivity$onCreate$1$1$1(eetNewsSearchActivity, query, null);
                    composerImpl.h0(searchEffect);
                    effectValue = searchEffect;
                }
                composerImpl.p(false);
                // Keyed on Unit; only a rebuilt lambda differs between passes.
                RememberEffects.rememberSuspendLambda(composerImpl, unit, (Function2) effectValue);
                AppTheme.apply(Utils2.themeOf(eetNewsSearchActivity), null, null, ComposableLambdas.remember(-2002357780, composerImpl, new NewsSearchBody(eetNewsSearchActivity, query, responseState, 2)), composerImpl, 3072);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Nothing changed since the last composition: skip this group
                if ((((Number) obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
                    if (composerImpl.x()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                EetNewsSourceActivity eetNewsSourceActivity = (EetNewsSourceActivity) this.activity;
                ResultState sourceResult = (ResultState) androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(eetNewsSourceActivity.getViewModel().sourceWithIcon), new LoadingState(null), composer, 0).getValue();
                // Only the two loading state types carry data. Any other result, or a null pair,
                // leaves source null.
                Pair pair = (Pair) (sourceResult instanceof LoadingState ? ((LoadingState) sourceResult).data
                        : sourceResult instanceof LoadingState2 ? ((LoadingState2) sourceResult).data : null);
                NewsSource source = pair != null ? (NewsSource) pair.getFirst() : null;
                Flow flow = androidx.lifecycle.c.a(eetNewsSourceActivity.getViewModel().newsItems);
                List list = CollectionsKt.emptyList();
                // News items start as loading with an empty list rather than null data.
                MutableState newsState = androidx.lifecycle.compose.a.c(flow, new LoadingState(list), composer, 0);
                androidx.compose.material3.pulltorefresh.d refreshState = androidx.compose.material3.pulltorefresh.b.d(composer);
                androidx.compose.foundation.lazy.grid.f gridState = androidx.compose.foundation.lazy.grid.g.a(0, composer, 3);
                Unit unit = Unit.INSTANCE;
                androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
                composerImpl.W(-1854040511);
                boolean activityChanged = composerImpl.i(eetNewsSourceActivity);
                Integer sourceId = (Integer) this.argument;
                boolean changed = activityChanged | composerImpl.g(sourceId);
                Object effectValue = composerImpl.J();
                // Rebuilt when the activity or sourceId changes; a null sourceId is compared like
                // any other value.
                if (changed || effectValue == EmptyMarker3.EMPTY) {
                    effectValue = new EetNewsSourceActivity$onCreate$1$1$1(eetNewsSourceActivity, sourceId, null);
                    composerImpl.h0(effectValue);
                }
                Function2 function2 = (Function2) effectValue;
                composerImpl.p(false);
                RememberEffects.rememberSuspendLambda(composerImpl, unit, function2);
                // Casts the activity again for the body; it is the same instance as
                // eetNewsSourceActivity.
                AppTheme.apply(Utils2.themeOf(eetNewsSourceActivity), null, null,
                        ComposableLambdas.remember(49374220, composerImpl, new NewsSourceBody((EetNewsSourceActivity) this.activity, source, refreshState, newsState, gridState, 2)), composerImpl,
                        3072);
                return Unit.INSTANCE;
            }
        }
    }
}
