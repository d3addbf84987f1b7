/*
 * Composable body shared by two news screens and chosen by mode: mode 0 shows search results for a
 * query string, and any other mode shows one news source by integer id. Each branch collects the
 * view model's state with lifecycle awareness and launches a one-time load effect keyed on the
 * activity and its argument. It then renders a tracked screen whose body receives that state. The
 * activity and the argument are cast to the types the mode expects.
 */
package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import easy.launcher.ActivityNavigator;
import easy.launcher.ComposableLambdas;
import easy.launcher.LoadingState;
import easy.launcher.NewsSearchBody;
import easy.launcher.NewsSource;
import easy.launcher.NewsSourceBody;
import easy.launcher.ResultState;
import easy.launcher.SuccessState;
import easy.launcher.TrackedScreenKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class NewsScreenContent implements Function2 {

    /**
     * 0 selects the search branch; every other value selects the source branch.
     */
    public final int mode;
    public final BaseNewsActivity activity;
    public final Object argument;

    /**
     * The mode must match the types given: 0 needs an EetNewsSearchActivity and a String, and any
     * other mode needs an EetNewsSourceActivity and an Integer, or the casts throw
     * ClassCastException.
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
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                EetNewsSearchActivity eetNewsSearchActivity = (EetNewsSearchActivity) this.activity;
                // Until the response flow emits, the search body sees LoadingState(null).
                MutableState responseState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(eetNewsSearchActivity.getViewModel().getResponse(), new LoadingState(null), (LifecycleOwner) null, null, null, composer, 0, 14);
                Unit unit = Unit.INSTANCE;
                Composer composerImpl = composer;
                composerImpl.startReplaceableGroup(-1767467721);
                boolean activityChanged = composerImpl.changedInstance(eetNewsSearchActivity);
                String query = (String) this.argument;
                // The | keeps both changed calls running, so each keeps its own slot.
                boolean changed = activityChanged | composerImpl.changed(query);
                Object effectValue = composerImpl.rememberedValue();
                if (changed || effectValue == Composer.Companion.getEmpty()) {
                    Function2 searchEffect = new SearchLoadEffect(eetNewsSearchActivity, query, null);
                    composerImpl.updateRememberedValue(searchEffect);
                    effectValue = searchEffect;
                }
                composerImpl.endReplaceableGroup();
                // Keyed on Unit, so the search runs once on entering composition; a lambda rebuilt
                // for a new query is not started by this call.
                EffectsKt.LaunchedEffect(unit, (Function2) effectValue, composerImpl, 6);
                TrackedScreenKt.TrackedScreen(ActivityNavigator.getScreenName(eetNewsSearchActivity), null, null, ComposableLambdas.remember(-2002357780, composerImpl, new NewsSearchBody(eetNewsSearchActivity, query, responseState, 2)), composerImpl, 3072);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Nothing changed since the last composition: skip this group
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                EetNewsSourceActivity eetNewsSourceActivity = (EetNewsSourceActivity) this.activity;
                // The LiveData is turned into a flow and its current value is read at once, so
                // this lambda recomposes on every new source result.
                ResultState sourceResult = (ResultState) FlowExtKt.collectAsStateWithLifecycle(FlowLiveDataConversions.asFlow(eetNewsSourceActivity.getViewModel().getSourceWithIcon()), new LoadingState(null), (LifecycleOwner) null, null, null, composer, 0, 14).getValue();
                // Only LoadingState and SuccessState carry a Pair here, and other states give
                // null; for example, the initial LoadingState(null) gives a null pair and so a
                // null source.
                Pair pair = (Pair) (sourceResult instanceof LoadingState ? ((LoadingState) sourceResult).data
                        : sourceResult instanceof SuccessState ? ((SuccessState) sourceResult).data : null);
                NewsSource source = pair != null ? (NewsSource) pair.getFirst() : null;
                StateFlow flow = eetNewsSourceActivity.getViewModel().getNewsItems();
                List list = CollectionsKt.emptyList();
                // News items start as LoadingState holding an empty list rather than null, so the
                // body has a list before the first emission.
                MutableState newsState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(flow, new LoadingState(list), (LifecycleOwner) null, null, null, composer, 0, 14);
                // Refresh and grid states are remembered, so pull progress and scroll position
                // survive recomposition; scrolling starts at item 0, offset 0.
                androidx.compose.material3.pulltorefresh.PullToRefreshState refreshState = NewsComposablesKt.rememberNewsRefreshState(composer, 0);
                androidx.compose.foundation.lazy.grid.LazyGridState gridState = androidx.compose.foundation.lazy.grid.LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
                Unit unit = Unit.INSTANCE;
                Composer composerImpl = composer;
                composerImpl.startReplaceableGroup(-1854040511);
                boolean activityChanged = composerImpl.changedInstance(eetNewsSourceActivity);
                Integer sourceId = (Integer) this.argument;
                boolean changed = activityChanged | composerImpl.changed(sourceId);
                Object effectValue = composerImpl.rememberedValue();
                if (changed || effectValue == Composer.Companion.getEmpty()) {
                    effectValue = new SourceLoadEffect(eetNewsSourceActivity, sourceId, null);
                    composerImpl.updateRememberedValue(effectValue);
                }
                Function2 function2 = (Function2) effectValue;
                composerImpl.endReplaceableGroup();
                // Keyed on Unit, so the source load runs once on entering composition.
                EffectsKt.LaunchedEffect(unit, function2, composerImpl, 6);
                // The body gets the activity cast again, the source or null, and the refresh, news
                // and grid states.
                TrackedScreenKt.TrackedScreen(ActivityNavigator.getScreenName(eetNewsSourceActivity), null, null,
                        ComposableLambdas.remember(49374220, composerImpl, new NewsSourceBody((EetNewsSourceActivity) this.activity, source, refreshState, newsState, gridState, 2)), composerImpl,
                        3072);
                return Unit.INSTANCE;
            }
        }
    }
}
