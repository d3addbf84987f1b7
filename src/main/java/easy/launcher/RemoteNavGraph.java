/*
 * Builds the remote's navigation graph when invoked with a NavGraphBuilder. It registers three
 * composable destinations, "remote_screen", "keyboard_screen" and "apps_screen", each wrapping a
 * content object made from the constructor's callbacks. The keys screen gets two local callbacks
 * that push the other two routes onto navController. Those screens get a back callback that pops
 * the stack. onClose is handed to all three screens, and the keys and apps screens read the same
 * state flow.
 */
package easy.launcher;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.ralvolia.feature.remote.presentation.navigation.RemoteKeysContent;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The "remote_screen" graph of RemoteScreen: the remote keys (the start), the keyboard and the
 * apps screens. The keyboard and the apps screens go back to the keys; their close button closes
 * the remote.
 */
public final class RemoteNavGraph implements Function1<NavGraphBuilder, Unit> {
    private final Function0 onClose;
    private final Function1 onKey;
    private final Function0 onShowDevices;
    private final Function0 onToggleHaptics;
    private final Function0 connection;
    private final NavHostController navController;
    private final Function1 onOpenApp;
    private final Function0 onForgetDevice;
    private final StateFlow state;

    public RemoteNavGraph(Function0 onClose, Function1 onKey, Function0 onShowDevices, Function0 onToggleHaptics, Function0 connection,
                          NavHostController navController, Function1 onOpenApp, Function0 onForgetDevice, StateFlow state) {
        this.onClose = onClose;
        this.onKey = onKey;
        this.onShowDevices = onShowDevices;
        this.onToggleHaptics = onToggleHaptics;
        this.connection = connection;
        this.navController = navController;
        this.onOpenApp = onOpenApp;
        this.onForgetDevice = onForgetDevice;
        this.state = state;
    }

    @Override
    public Unit invoke(NavGraphBuilder builder) {
        // Popping returns to the keys entry already on the stack instead of pushing a second copy
        // of it.
        Function0<Unit> back = () -> {
            navController.popBackStack();
            return Unit.INSTANCE;
        };
        // These route strings must match the destinations registered below, or navigate fails for
        // an unknown route.
        Function0<Unit> openKeyboard = () -> {
            navController.navigate("keyboard_screen");
            return Unit.INSTANCE;
        };
        Function0<Unit> openApps = () -> {
            navController.navigate("apps_screen");
            return Unit.INSTANCE;
        };
        // The empty argument and deep-link lists and the null transitions leave this destination
        // with its defaults. Each destination passes its own key to composableLambdaInstance.
        NavGraphBuilderKt.composable(builder, "remote_screen", Collections.emptyList(), Collections.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1830152147, true,
                        new RemoteKeysContent(onClose, onKey, onShowDevices, onToggleHaptics, openKeyboard, openApps, onForgetDevice, state)));
        // The keyboard screen gets connection wrapped in KeyboardNavigator rather than the onKey
        // callback, and back to return to the keys.
        NavGraphBuilderKt.composable(builder, "keyboard_screen", Collections.emptyList(), Collections.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(1357320941, true,
                        new KeyboardScreenContent(back, onClose, new KeyboardNavigator(connection))));
        // The apps screen reaches onOpenApp through AppsScreenHandler and reads the same state
        // flow as the keys screen.
        NavGraphBuilderKt.composable(builder, "apps_screen", Collections.emptyList(), Collections.emptyList(), null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-408727539, true,
                        new AppsScreenContent(back, onClose, new AppsScreenHandler(onOpenApp), state)));
        return Unit.INSTANCE;
    }
}
