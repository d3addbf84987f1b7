/*
 * Composable body of the news list screen. It collects the view model's news, request, sources,
 * categories and selected-source flows as lifecycle-aware state. It also remembers the drawer, the
 * search flag, the search text, a focus requester and a coroutine scope, and wires back handling,
 * search focus and news loading as effects. Everything is passed to NewsListScreenContent, with
 * the activity's native ad provider supplied through a composition local. Remembered values are
 * matched by their call order across recompositions, so adding or removing a remember call changes
 * which stored value each call reads.
 */
package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import easy.launcher.ComposableLambdas;
import easy.launcher.LoadingState;
import easy.launcher.NativeAdComposition;
import easy.launcher.NewsListScreenContent;
import easy.launcher.ResultState;
import easy.launcher.Strings;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EetNewsListContent implements Function2 {

    public final EetNewsListActivity activity;
    public final int sourceIndex;
    public final int sectionIndex;

    public EetNewsListContent(EetNewsListActivity eetNewsListActivity, int sourceIndex, int sectionIndex) {
        this.activity = eetNewsListActivity;
        this.sourceIndex = sourceIndex;
        this.sectionIndex = sectionIndex;
    }

    /**
     * Unboxes the search flag, so the state must hold a Boolean; the state created in invoke
     * always does.
     */
    public static final boolean isSearching(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Until each flow emits, news, sources and categories read LoadingState(null), while
        // request and selected source read null.
        MutableState newsState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().newsResult, new LoadingState(null), (LifecycleOwner) null, null, null, composer, 0, 14);
        MutableState requestState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().getRequest(), null, (LifecycleOwner) null, null, null, composer, 48, 14);
        MutableState sourcesState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().sourcesResult, new LoadingState(null), (LifecycleOwner) null, null, null, composer, 0, 14);
        MutableState categoriesState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().categoriesResult, new LoadingState(null), (LifecycleOwner) null, null, null, composer, 0, 14);
        MutableState selectedState = (MutableState) FlowExtKt.collectAsStateWithLifecycle(this.activity.getViewModel().selectedSource, null, (LifecycleOwner) null, null, null, composer, 48, 14);
        Composer composerImpl = composer;
        // In a group of its own: the runtime keeps a group's slots ahead of its child groups.
        composerImpl.startReplaceableGroup(-476097120);
        Object scopeValue = composerImpl.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (scopeValue == emptySlot) {
            // The scope belongs to this composition and is cancelled when the screen leaves it; it
            // is passed down so callbacks can launch work.
            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            composerImpl.updateRememberedValue(scopeValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        composerImpl.endReplaceableGroup();
        // The drawer starts closed each time the screen enters composition.
        DrawerState drawerState = NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composerImpl, 6, 2);
        composerImpl.startReplaceableGroup(-476091977);
        Object searchValue = composerImpl.rememberedValue();
        if (searchValue == emptySlot) {
            // Search starts inactive; turning it on enables the back handler and restarts the
            // focus effect below.
            searchValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(searchValue);
        }
        MutableState searchActive = (MutableState) searchValue;
        Object textValue = Strings.nextGroup(composerImpl, false, -476087870);
        if (textValue == emptySlot) {
            textValue = SnapshotStateKt.mutableStateOf(NewsComposablesKt.emptyTextFieldValue(), SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(textValue);
        }
        MutableState searchText = (MutableState) textValue;
        Object focusValue = Strings.nextGroup(composerImpl, false, -476085326);
        if (focusValue == emptySlot) {
            // One FocusRequester is kept for the life of the composition, so the search field and
            // the focus effect refer to the same instance.
            focusValue = new androidx.compose.ui.focus.FocusRequester();
            composerImpl.updateRememberedValue(focusValue);
        }
        androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) focusValue;
        composerImpl.endReplaceableGroup();
        // This may be null when no keyboard controller is provided, and the focus effect is
        // rebuilt whenever this value changes.
        SoftwareKeyboardController inputController = composerImpl.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
        boolean searching = isSearching(searchActive);
        composerImpl.startReplaceableGroup(-476078757);
        Object backValue = composerImpl.rememberedValue();
        if (backValue == emptySlot) {
            // Remembered with no keys: it captures only the two states, which keep their identity,
            // so it is never rebuilt.
            backValue = new NewsListAction(searchActive, searchText, 0);
            composerImpl.updateRememberedValue(backValue);
        }
        Function0 onBack = (Function0) backValue;
        composerImpl.endReplaceableGroup();
        // Enabled only while searching, so at other times back presses fall through to the other
        // handlers.
        BackHandlerKt.BackHandler(searching, onBack, composerImpl, 48, 0);
        Boolean searchingValue = (Boolean) searchActive.getValue();
        composerImpl.startReplaceableGroup(-476071539);
        boolean g = composerImpl.changed(inputController);
        Object focusEffect = composerImpl.rememberedValue();
        if (g || focusEffect == emptySlot) {
            focusEffect = new SearchFocusEffect(focusRequester, inputController, searchActive, null);
            composerImpl.updateRememberedValue(focusEffect);
        }
        Function2 function2 = (Function2) focusEffect;
        composerImpl.endReplaceableGroup();
        // Keyed on the search flag, so the effect restarts each time search is turned on or off;
        // going from false to true runs it with true.
        EffectsKt.LaunchedEffect(searchingValue, function2, composerImpl, 0);
        ResultState resultState = (ResultState) newsState.getValue();
        composerImpl.startReplaceableGroup(-476061755);
        // The non-short-circuit | keeps every changed call running, because each call reads and
        // updates its own slot and skipping one would shift the later slots; changed(newsState)
        // compares the state object, not its value.
        boolean g2 = composerImpl.changed(requestState) | composerImpl.changed(newsState) | composerImpl.changed(this.sourceIndex) | composerImpl.changedInstance(this.activity);
        Object loadEffect = composerImpl.rememberedValue();
        if (g2 || loadEffect == emptySlot) {
            NewsListLoadEffect loader = new NewsListLoadEffect(requestState, newsState, this.sourceIndex, this.activity, null);
            composerImpl.updateRememberedValue(loader);
            loadEffect = loader;
        }
        Function2 function22 = (Function2) loadEffect;
        composerImpl.endReplaceableGroup();
        // Keyed on the current news result, so the load effect restarts whenever a new ResultState
        // value arrives.
        EffectsKt.LaunchedEffect(resultState, function22, composerImpl, 0);
        ProvidedValue adProvider = NativeAdComposition.local.provides(this.activity.nativeAdProvider);
        // The ad provider reaches the whole screen content through the composition local.
        CompositionLocalKt.CompositionLocalProvider(adProvider, ComposableLambdas.remember(369987129, composerImpl, new NewsListScreenContent(this.activity, drawerState, searchActive, coroutineScope, newsState, requestState, focusRequester, searchText, selectedState, categoriesState, sourcesState, this.sectionIndex)), composerImpl, 56);
        return Unit.INSTANCE;
    }
}
