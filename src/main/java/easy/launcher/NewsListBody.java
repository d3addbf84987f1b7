/*
 * Carries the news list screen's state into composition. The constructor keeps the search, drawer,
 * selection, category and source states, and invoke passes them all to NewsListScreen in one call.
 * The states are shared objects, so what the screen writes to them, such as the search text or the
 * chosen category, is visible to the code that built this body.
 */
package easy.launcher;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import easy.launcher.news.ui.EetNewsListActivity;
import easy.launcher.news.ui.NewsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The news list's body beside the drawer (NewsListScreen): search state and text, the drawer, the
 * chosen category, the categories' and the articles' results.
 */
public final class NewsListBody implements Function2<Composer, Integer, Unit> {
    /**
     * Each field is handed on unchanged. The MutableState fields stay the caller's objects, so
     * reads and writes on either side meet.
     */
    private final MutableState searchActive;
    private final FocusRequester focusRequester;
    private final EetNewsListActivity activity;
    private final CoroutineScope scope;
    private final MutableState searchText;
    private final DrawerState drawerState;
    private final MutableState selectedState;
    private final MutableState categoriesState;
    private final MutableState sourcesState;

    public NewsListBody(MutableState searchActive, FocusRequester focusRequester, EetNewsListActivity activity, CoroutineScope scope,
                        MutableState searchText, MutableState requestState, DrawerState drawerState, MutableState selectedState,
                        MutableState categoriesState, MutableState sourcesState, int sectionIndex) {
        this.searchActive = searchActive;
        this.focusRequester = focusRequester;
        this.activity = activity;
        this.scope = scope;
        this.searchText = searchText;
        this.drawerState = drawerState;
        this.selectedState = selectedState;
        this.categoriesState = categoriesState;
        this.sourcesState = sourcesState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the flags report no change and skipping is allowed, the earlier output stands.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Argument order must match NewsListScreen's parameters, with the composer and 0
            // change flags last.
            NewsComposablesKt.NewsListScreen(searchActive, focusRequester, activity, scope, searchText, drawerState, selectedState,
                    categoriesState, sourcesState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
