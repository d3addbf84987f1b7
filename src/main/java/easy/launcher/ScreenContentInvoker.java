/*
 * Holds every argument of a RemoteScreen call so the screen can be run again later with a
 * Composer. invoke casts its first argument to Composer, ignores the second, and calls
 * RemoteScreen with the stored modifier, navigation controller, callbacks and state flow. Both
 * change-flag words pass through updateChangedFlags first.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ScreenContentInvoker implements Function2 {

    public final Modifier modifier;
    public final NavHostController config;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final Function0 onSettings;
    public final Function0 onSearch;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final StateFlow stateFlow;
    public final int changedFlags;
    public final int changedFlags1;

    public ScreenContentInvoker(Modifier modifier, NavHostController config, Function0 onRefresh, Function1 onItemClick, Function0 onSettings, Function0 onSearch, Function0 onDismiss, Function1 onSelect, Function0 onAction, StateFlow stateFlow, int changedFlags, int changedFlags1) {
        this.modifier = modifier;
        this.config = config;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onSettings = onSettings;
        this.onSearch = onSearch;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.stateFlow = stateFlow;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word has its lowest bit forced on before it is normalized; the second is
        // normalized as stored. For example, a stored changedFlags of 0 enters as 1.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        RemoteScreenKt.RemoteScreen(modifier, config, onRefresh, onItemClick, onSettings, onSearch, onDismiss, onSelect, onAction, stateFlow, composer, changed, changed1);
        // Unit is returned because Function2 must yield a value.
        return Unit.INSTANCE;
    }
}
