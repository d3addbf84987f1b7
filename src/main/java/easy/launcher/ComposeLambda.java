/*
 * Serves as the composable body that a slot receives, in one of two modes fixed by the
 * constructor. Kind 0 captures nine callbacks and providers and renders
 * ShowDevicesKt.DeviceListContent, ignoring the slot's scope. Kind 1 captures a DeviceState, two
 * device lists and seven callbacks, and renders RemoteScreen.DeviceListBody with the slot's
 * PaddingValues. Fields that a kind does not use are left null, and invoke reads only the fields
 * of its own kind.
 */
package easy.launcher;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import com.ralvolia.feature.remote.presentation.screens.remote.RemoteScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The bodies of the TV remote's device list (ShowDevicesKt): in ScreenContainer's bottom sheet the
 * device list itself, in DeviceListContent's scaffold the saved and found TVs.
 */
public final class ComposeLambda implements Function3 {

    /**
     * Fixed by whichever constructor ran; invoke branches on it, 0 for the device list and
     * anything else for the device list body.
     */
    private final int kind;
    private final Function0 onBackClick;
    /**
     * stateProvider, devicesProvider and onRetryClick are set only by the kind 0 constructor and
     * stay null in kind 1.
     */
    private final Function0 stateProvider;
    private final Function0 devicesProvider;
    private final Function0 onCloseClick;
    private final Function1 onDeviceSelected;
    private final Function0 onConnectClick;
    private final Function0 onRetryClick;
    private final Function1 onItemSelected;
    private final Function0 onSettingsClick;
    /**
     * deviceState and both lists are set only by the kind 1 constructor and stay null in kind 0.
     */
    private final DeviceState deviceState;
    private final List knownDevices;
    private final List filteredDevices;

    /** The sheet's content: the device list with every callback handed on. */
    public ComposeLambda(Function0 onBackClick, Function0 stateProvider, Function0 devicesProvider, Function0 onCloseClick,
            Function1 onDeviceSelected, Function0 onConnectClick, Function0 onRetryClick, Function1 onItemSelected,
            Function0 onSettingsClick) {
        this.kind = 0;
        this.onBackClick = onBackClick;
        this.stateProvider = stateProvider;
        this.devicesProvider = devicesProvider;
        this.onCloseClick = onCloseClick;
        this.onDeviceSelected = onDeviceSelected;
        this.onConnectClick = onConnectClick;
        this.onRetryClick = onRetryClick;
        this.onItemSelected = onItemSelected;
        this.onSettingsClick = onSettingsClick;
        this.deviceState = null;
        this.knownDevices = null;
        this.filteredDevices = null;
    }

    /** The scaffold's content: the saved TVs and the found ones that are not saved. */
    public ComposeLambda(DeviceState deviceState, List knownDevices, List filteredDevices, Function0 onConnectClick,
            Function0 onBackClick, Function0 onSettingsClick, Function1 onDeviceSelected, Function0 onCloseClick,
            Function1 onItemSelected) {
        // The parameter order differs from the kind 0 constructor. Because onConnectClick,
        // onBackClick and onSettingsClick are all raw Function0, passing them in the wrong order
        // still compiles and silently swaps the buttons.
        this.kind = 1;
        this.deviceState = deviceState;
        this.knownDevices = knownDevices;
        this.filteredDevices = filteredDevices;
        this.onConnectClick = onConnectClick;
        this.onBackClick = onBackClick;
        this.onSettingsClick = onSettingsClick;
        this.onDeviceSelected = onDeviceSelected;
        this.onCloseClick = onCloseClick;
        this.onItemSelected = onItemSelected;
        // The kind 0 fields are nulled so that every final field is assigned.
        this.stateProvider = null;
        this.devicesProvider = null;
        this.onRetryClick = null;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changedObject) {
        // changedObject is not read; both calls pass 0 as their changed flags, which gives the
        // callee no change information, so it checks its parameters itself.
        Composer composer = (Composer) composerObject;
        if (kind == 0) {
            ShowDevicesKt.DeviceListContent(onBackClick, stateProvider, devicesProvider, onCloseClick, onDeviceSelected,
                    onConnectClick, onRetryClick, onItemSelected, onSettingsClick, composer, 0);
        } else {
            // Here scope must be the PaddingValues handed to a scaffold's content, or the cast
            // throws. A kind 1 instance therefore belongs only in a slot of type (PaddingValues)
            // -> Unit.
            RemoteScreen.DeviceListBody((PaddingValues) scope, deviceState, knownDevices, filteredDevices, onConnectClick,
                    onBackClick, onSettingsClick, onDeviceSelected, onCloseClick, onItemSelected, composer, 0);
        }
        // Function3 must return an object, and Unit.INSTANCE is the value of Kotlin's Unit.
        return Unit.INSTANCE;
    }
}
