/*
 * Composable content for the news list screen, built as three nested lambdas that share one set of
 * captured state. Variant 2 wraps variant 1 in a TrackedScreen titled from the activity, variant 1
 * wraps variant 0 in MaterialTheme, and variant 0 lays out a NewsNavigationDrawer with the drawer
 * content and the NewsListBody. Each level passes every field on unchanged, so the state objects
 * and the index reach the innermost body.
 */
package easy.launcher;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import easy.launcher.news.ui.EetNewsListActivity;
import easy.launcher.news.ui.EetNewsListScreenContent;
import easy.launcher.news.ui.NewsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NewsListScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the drawer, 1 applies the theme, and any other value
     * draws the tracked screen.
     */
    public final int variant;
    public final DrawerState drawerState;
    public final MutableState visibleState;
    public final EetNewsListActivity activity;
    public final CoroutineScope scope;
    public final MutableState listState;
    public final MutableState selectedState;
    public final FocusRequester focusRequester;
    public final MutableState newsState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState refreshState;
    /**
     * Passed through unchanged to NewsListBody as its last argument.
     */
    public final int index;

    /**
     * Used to build the inner levels; the caller gives the variant as the last argument.
     */
    public NewsListScreenContent(DrawerState drawerState, MutableState mutableStateHolder, EetNewsListActivity eetNewsListActivity, CoroutineScope coroutineScope, MutableState mutableStateHolder2, MutableState mutableStateHolder3, FocusRequester focusRequester, MutableState mutableStateHolder4, MutableState mutableStateHolder5, MutableState mutableStateHolder6, MutableState mutableStateHolder7, int i, int i2) {
        this.variant = i2;
        this.drawerState = drawerState;
        this.visibleState = mutableStateHolder;
        this.activity = eetNewsListActivity;
        this.scope = coroutineScope;
        this.listState = mutableStateHolder2;
        this.selectedState = mutableStateHolder3;
        this.focusRequester = focusRequester;
        this.newsState = mutableStateHolder4;
        this.loadingState = mutableStateHolder5;
        this.errorState = mutableStateHolder6;
        this.refreshState = mutableStateHolder7;
        this.index = i;
    }

    /**
     * Outermost entry: the same fields in a different parameter order, with the variant fixed at
     * 2.
     */
    public NewsListScreenContent(EetNewsListActivity eetNewsListActivity, DrawerState drawerState, MutableState mutableStateHolder, CoroutineScope coroutineScope, MutableState mutableStateHolder2, MutableState mutableStateHolder3, FocusRequester focusRequester, MutableState mutableStateHolder4, MutableState mutableStateHolder5, MutableState mutableStateHolder6, MutableState mutableStateHolder7, int i) {
        this.variant = 2;
        this.activity = eetNewsListActivity;
        this.drawerState = drawerState;
        this.visibleState = mutableStateHolder;
        this.scope = coroutineScope;
        this.listState = mutableStateHolder2;
        this.selectedState = mutableStateHolder3;
        this.focusRequester = focusRequester;
        this.newsState = mutableStateHolder4;
        this.loadingState = mutableStateHolder5;
        this.errorState = mutableStateHolder6;
        this.refreshState = mutableStateHolder7;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two changed bits equal 2 and the composer is skipping.
                // For example, flags of 2 while skipping jump to the group end, while flags of 3
                // recompose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The drawer's fourth argument is the inverse of visibleState, so a true state
                    // passes false.
                    boolean z = !((Boolean) this.visibleState.getValue()).booleanValue();
                    // The drawer content gets the drawer state, the list and selected state, the
                    // activity and the scope. Composable keys are fixed so that each lambda keeps
                    // its identity.
                    kotlin.jvm.functions.Function2 composableLambda = ComposableLambdas.composable(1041559126, composer, new EetNewsListScreenContent(this.drawerState, this.listState, this.selectedState, this.activity, this.scope));
                    MutableState mutableStateHolder = this.visibleState;
                    // NewsListBody receives every state holder plus the index, including
                    // visibleState and focusRequester.
                    NewsComposablesKt.NewsNavigationDrawer(composableLambda, null, this.drawerState, z, 0L, ComposableLambdas.composable(-1435362341, composer, new NewsListBody(mutableStateHolder, this.focusRequester, this.activity, this.scope, this.newsState, this.selectedState, this.drawerState, this.loadingState, this.errorState, this.refreshState, this.index)), composer, 196614);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Builds variant 0 from the same fields and hands it to MaterialTheme as its
                    // content.
                    MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdas.composable(130635069, composer2, new NewsListScreenContent(this.drawerState, this.visibleState, this.activity, this.scope, this.listState, this.selectedState, this.focusRequester, this.newsState, this.loadingState, this.errorState, this.refreshState, this.index, 0)), composer2, 3072, 7);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Builds variant 1 and tracks the screen under the title ActivityNavigator
                    // derives from the activity.
                    TrackedScreenKt.TrackedScreen(ActivityNavigator.titleOf(this.activity), null, null, ComposableLambdas.composable(1624700268, composer3, new NewsListScreenContent(this.drawerState, this.visibleState, this.activity, this.scope, this.listState, this.selectedState, this.focusRequester, this.newsState, this.loadingState, this.errorState, this.refreshState, this.index, 1)), composer3, 3072);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
