package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.m1;
import androidx.compose.material3.p0;
import androidx.compose.ui.platform.o;

import easy.launcher.ComposableLambdas;
import easy.launcher.Composer;
import easy.launcher.EmptyMarker3;
import easy.launcher.EmptySlot;
import easy.launcher.InputController;
import easy.launcher.LoadingState;
import easy.launcher.LocalValue;
import easy.launcher.MutableState;
import easy.launcher.NativeAdComposition;
import easy.launcher.NewsListAction;
import easy.launcher.NewsListScreenContent;
import easy.launcher.RememberEffects;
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
     * The state must hold a non-null Boolean, or unboxing throws NullPointerException.
     */
    public static final boolean isSearching(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Builds the list screen. It collects view model streams into state, keeps search and drawer
     * state, and runs the focus and load effects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
            if (composerImpl.x()) {
                composerImpl.P();
                return Unit.INSTANCE;
            }
        }
        // News, sources and categories start as a loading state with no data; request and selected
        // source start as null.
        MutableState newsState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(this.activity.getViewModel().newsResult), new LoadingState(null), composer, 0);
        MutableState requestState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(this.activity.getViewModel().getRequest()), null, composer, 48);
        MutableState sourcesState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(this.activity.getViewModel().sourcesResult), new LoadingState(null), composer, 0);
        MutableState categoriesState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(this.activity.getViewModel().categoriesResult), new LoadingState(null), composer, 0);
        MutableState selectedState = androidx.lifecycle.compose.a.c(androidx.lifecycle.c.a(this.activity.getViewModel().selectedSource), null, composer, 48);
        androidx.compose.runtime.c composerImpl = (androidx.compose.runtime.c) composer;
        Object scopeValue = composerImpl.J();
        EmptySlot emptySlot = EmptyMarker3.EMPTY;
        // The coroutine scope is created once and kept across passes, so the drawer handlers keep
        // using the same scope.
        if (scopeValue == emptySlot) {
            scopeValue = RememberEffects.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            composerImpl.h0(scopeValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        p0 drawerState = m1.h(DrawerValue.Closed, composerImpl);
        composerImpl.W(-476091977);
        Object searchValue = composerImpl.J();
        if (searchValue == emptySlot) {
            // Search starts inactive with empty text. The focus requester below is created once so
            // the search field and the focus effect share it.
            searchValue = androidx.compose.runtime.d.j(Boolean.FALSE);
            composerImpl.h0(searchValue);
        }
        MutableState searchActive = (MutableState) searchValue;
        Object textValue = Strings.nextGroup(composerImpl, false, -476087870);
        if (textValue == emptySlot) {
            textValue = androidx.compose.runtime.d.j(new androidx.compose.ui.text.input.d(null, 0L, 7));
            composerImpl.h0(textValue);
        }
        MutableState searchText = (MutableState) textValue;
        Object focusValue = Strings.nextGroup(composerImpl, false, -476085326);
        if (focusValue == emptySlot) {
            focusValue = new androidx.compose.ui.focus.e();
            composerImpl.h0(focusValue);
        }
        androidx.compose.ui.focus.e focusRequester = (androidx.compose.ui.focus.e) focusValue;
        composerImpl.p(false);
        InputController inputController = (InputController) composerImpl.k(o.p);
        boolean searching = isSearching(searchActive);
        composerImpl.W(-476078757);
        Object backValue = composerImpl.J();
        // Cached once, since it only touches searchActive and searchText, which keep their
        // identity across passes.
        if (backValue == emptySlot) {
            backValue = new NewsListAction(searchActive, searchText, 0);
            composerImpl.h0(backValue);
        }
        Function0 onBack = (Function0) backValue;
        composerImpl.p(false);
        // searching is read fresh on each pass, so the value passed with onBack always matches
        // searchActive.
        androidx.activity.compose.b.a(searching, onBack, composerImpl, 48, 0);
        Boolean searchingValue = (Boolean) searchActive.getValue();
        composerImpl.W(-476071539);
        boolean g = composerImpl.g(inputController);
        Object focusEffect = composerImpl.J();
        if (g || focusEffect == emptySlot) {
            focusEffect = new EetNewsListActivity$onCreate$1$2$1(focusRequester, inputController, searchActive, null);
            composerImpl.h0(focusEffect);
        }
        Function2 function2 = (Function2) focusEffect;
        composerImpl.p(false);
        // Keyed on the search flag rather than Unit; the load effect below is keyed on the current
        // news result.
        RememberEffects.rememberSuspendLambda(composerImpl, searchingValue, function2);
        ResultState resultState = (ResultState) newsState.getValue();
        composerImpl.W(-476061755);
        // The load effect is rebuilt when request, news state, sourceIndex or activity changes; |
        // makes every check run.
        boolean g2 = composerImpl.g(requestState) | composerImpl.g(newsState) | composerImpl.e(this.sourceIndex) | composerImpl.i(this.activity);
        Object loadEffect = composerImpl.J();
        if (g2 || loadEffect == emptySlot) {
            EetNewsListActivity$onCreate$1$3$1 loader = new EetNewsListActivity$onCreate$1$3$1(requestState, newsState, this.sourceIndex, this.activity, null);
            composerImpl.h0(loader);
            loadEffect = loader;
        }
        Function2 function22 = (Function2) loadEffect;
        composerImpl.p(false);
        RememberEffects.rememberSuspendLambda(composerImpl, resultState, function22);
        // The activity's native ad provider is supplied to everything composed inside the screen
        // body.
        LocalValue adProvider = NativeAdComposition.local.provides(this.activity.nativeAdProvider);
        // All remembered states go to the body by reference; sectionIndex is used only here,
        // sourceIndex only in the load effect.
        androidx.compose.runtime.d.a(adProvider, ComposableLambdas.remember(369987129, composerImpl, new NewsListScreenContent(this.activity, drawerState, searchActive, coroutineScope, newsState, requestState, focusRequester, searchText, selectedState, categoriesState, sourcesState, this.sectionIndex)), composerImpl, 56);
        return Unit.INSTANCE;
    }
}
