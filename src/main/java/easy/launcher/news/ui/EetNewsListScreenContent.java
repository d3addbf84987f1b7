/*
 * Composable that fills the news navigation drawer. It reads the news result and the selected
 * source from state, then passes them, with an item-click reference and three drawer callbacks, to
 * NewsDrawerSheet. Each callback is remembered in its own group and rebuilt only when the scope,
 * drawer state or activity it captures changes, so the sheet gets the same lambdas across
 * recompositions.
 */
package easy.launcher.news.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import easy.launcher.NewsCategoryEntity;
import easy.launcher.ResultState;
import easy.launcher.SourceSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.CoroutineScope;

public final class EetNewsListScreenContent implements Function2 {

    public final EetNewsListActivity activity;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final MutableState newsResult;
    public final MutableState selectedSource;

    /**
     * Parameter order differs from field order: drawer state comes first, activity fourth and
     * scope last.
     */
    public EetNewsListScreenContent(DrawerState drawerState, MutableState newsResult, MutableState selectedSource, EetNewsListActivity activity, CoroutineScope scope) {
        this.activity = activity;
        this.scope = scope;
        this.drawerState = drawerState;
        this.newsResult = newsResult;
        this.selectedSource = selectedSource;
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
        // Reading the state value here subscribes this lambda, so a new news result recomposes it.
        ResultState resultState = (ResultState) this.newsResult.getValue();
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1750568741);
        // Rebuilt only when a different activity instance arrives.
        boolean activityChanged = composerImpl.changedInstance(this.activity);
        Object itemClick = composerImpl.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (activityChanged || itemClick == emptySlot) {
            // The remembered object must implement both Function1 and KFunction, because it is
            // cast to both when passed on.
            itemClick = new NewsCategoryIconReference(this.activity);
            composerImpl.updateRememberedValue(itemClick);
        }
        composerImpl.endReplaceableGroup();
        SourceSelection selection = (SourceSelection) this.selectedSource.getValue();
        // When nothing is selected, null is passed as the selected entity.
        NewsCategoryEntity entity = selection != null ? selection.entity : null;
        composerImpl.startReplaceableGroup(1750573788);
        // All three | operands always run, because each changed call uses up a composer slot.
        boolean selectChanged = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.drawerState) | composerImpl.changedInstance(this.activity);
        Object selectCallback = composerImpl.rememberedValue();
        if (selectChanged || selectCallback == emptySlot) {
            CoroutineScope coroutineScope = this.scope;
            // Built with mode 0 and the scope, drawer state and activity it captures.
            selectCallback = new DrawerSelectionHandler(coroutineScope, this.activity, this.drawerState, 0);
            composerImpl.updateRememberedValue(selectCallback);
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1750588070);
        boolean firstActionChanged = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.drawerState) | composerImpl.changedInstance(this.activity);
        Object firstAction = composerImpl.rememberedValue();
        if (firstActionChanged || firstAction == emptySlot) {
            CoroutineScope coroutineScope2 = this.scope;
            // The two DrawerActionHandler instances differ only in mode, 0 here and 1 below, and
            // become the sheet's two Function0 actions in that order.
            firstAction = new DrawerActionHandler(coroutineScope2, this.activity, this.drawerState, 0);
            composerImpl.updateRememberedValue(firstAction);
        }
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1750596677);
        boolean secondActionChanged = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.drawerState) | composerImpl.changedInstance(this.activity);
        Object secondAction = composerImpl.rememberedValue();
        if (secondActionChanged || secondAction == emptySlot) {
            CoroutineScope coroutineScope3 = this.scope;
            secondAction = new DrawerActionHandler(coroutineScope3, this.activity, this.drawerState, 1);
            composerImpl.updateRememberedValue(secondAction);
        }
        composerImpl.endReplaceableGroup();
        // Argument order is result, item click, selected entity, selection callback, then the mode
        // 0 and mode 1 actions.
        NewsComposablesKt.NewsDrawerSheet(resultState, (Function1) ((KFunction) itemClick), entity, (Function1) selectCallback, (Function0) firstAction, (Function0) secondAction, null, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
