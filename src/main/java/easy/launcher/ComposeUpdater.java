/*
 * Acts as a restart block: Compose calls invoke(composer, _) to run ShowDevicesKt.ScreenContainer
 * (kind 0) or DeviceListContent (kind 1) again. It passes the same nine captured callbacks and the
 * changed flags of the original call. Both kinds take the same parameters, so one set of fields
 * serves them both, and the second argument of invoke is ignored.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the TV remote's device list (ShowDevicesKt): kind 0 ScreenContainer, kind 1 DeviceListContent. */
public final class ComposeUpdater implements Function2 {

    private final Function0 onBackClick;
    private final Function0 stateProvider;
    private final Function0 devicesProvider;
    private final Function0 onCloseClick;
    private final Function1 onDeviceSelected;
    private final Function0 onConnectClick;
    private final Function0 onRetryClick;
    private final Function1 onItemSelected;
    private final Function0 onSettingsClick;
    /**
     * These are the changed flags the original call received; invoke derives the rerun's flags
     * from them.
     */
    private final int changedFlags;
    /**
     * Chooses which of the two functions is run again. Any value other than 0 runs
     * DeviceListContent.
     */
    private final int kind;

    public ComposeUpdater(Function0 onBackClick, Function0 stateProvider, Function0 devicesProvider, Function0 onCloseClick,
            Function1 onDeviceSelected, Function0 onConnectClick, Function0 onRetryClick, Function1 onItemSelected,
            Function0 onSettingsClick, int changedFlags, int kind) {
        this.onBackClick = onBackClick;
        this.stateProvider = stateProvider;
        this.devicesProvider = devicesProvider;
        this.onCloseClick = onCloseClick;
        this.onDeviceSelected = onDeviceSelected;
        this.onConnectClick = onConnectClick;
        this.onRetryClick = onRetryClick;
        this.onItemSelected = onItemSelected;
        this.onSettingsClick = onSettingsClick;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObject, Object ignored) {
        Composer composer = (Composer) composerObject;
        // OR-ing in bit value 1 marks the rerun as forced, as restart blocks do, and
        // updateChangedFlags adjusts the remaining bits before they are passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        if (kind == 0) {
            // The rerun receives the same callbacks the first call had, so a recomposition never
            // swaps in new handlers.
            ShowDevicesKt.ScreenContainer(onBackClick, stateProvider, devicesProvider, onCloseClick, onDeviceSelected,
                    onConnectClick, onRetryClick, onItemSelected, onSettingsClick, composer, changed);
        } else {
            ShowDevicesKt.DeviceListContent(onBackClick, stateProvider, devicesProvider, onCloseClick, onDeviceSelected,
                    onConnectClick, onRetryClick, onItemSelected, onSettingsClick, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
