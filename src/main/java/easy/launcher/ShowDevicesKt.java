/*
 * Two composables for the remote-device screen. ScreenContainer shows a bottom sheet whose content
 * lambda carries all nine callbacks. DeviceListContent reads the device state and the discovered
 * devices, removes discovered devices that share an identifier with a known one, and hands both
 * lists to a scaffold. Each function compares its callbacks with the previous composition to build
 * change flags, and skips its body when nothing changed and the composer allows skipping. Each
 * then registers an updater holding the same arguments, so the runtime can recompose that function
 * on its own.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import com.ralvolia.feature.remote.domain.models.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ShowDevicesKt {

    public static final void ScreenContainer(
            Function0 onBackClick,
            Function0 stateProvider,
            Function0 devicesProvider,
            Function0 onCloseClick,
            Function1 onDeviceSelected,
            Function0 onConnectClick,
            Function0 onRetryClick,
            Function1 onItemSelected,
            Function0 onSettingsClick,
            Composer parentComposer,
            int parentFlags
    ) {
        Composer composer = parentComposer.startRestartGroup(639373513);
        int flags;
        // Each parameter owns a three-bit slot: onBackClick uses bits 0–2, stateProvider bits 3–5,
        // and so on. When the caller left a slot's upper two bits at zero, the instance is
        // compared with the previous composition and the slot gets 4 (changed) or 2 (unchanged),
        // shifted into place. For stateProvider that is 32 or 16.
        if ((parentFlags & 6) == 0) {
            flags = (composer.changedInstance(onBackClick) ? 4 : 2) | parentFlags;
        } else {
            flags = parentFlags;
        }
        if ((parentFlags & 48) == 0) {
            flags |= composer.changedInstance(stateProvider) ? 32 : 16;
        }
        if ((parentFlags & 384) == 0) {
            flags |= composer.changedInstance(devicesProvider) ? 256 : 128;
        }
        if ((parentFlags & 3072) == 0) {
            flags |= composer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if ((parentFlags & 24576) == 0) {
            flags |= composer.changedInstance(onDeviceSelected) ? 16384 : 8192;
        }
        if ((parentFlags & 196608) == 0) {
            flags |= composer.changedInstance(onConnectClick) ? 131072 : 65536;
        }
        if ((1572864 & parentFlags) == 0) {
            flags |= composer.changedInstance(onRetryClick) ? 1048576 : 524288;
        }
        if ((12582912 & parentFlags) == 0) {
            flags |= composer.changedInstance(onItemSelected) ? 8388608 : 4194304;
        }
        if ((100663296 & parentFlags) == 0) {
            flags |= composer.changedInstance(onSettingsClick) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of every slot's lower bit (2+16+…+33554432), and the mask adds bit
        // 0. The check therefore holds only when every slot has its lower bit set and bit 0 is
        // clear. If composer.getSkipping() is also true, composer.P() runs instead of the body.
        if ((38347923 & flags) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // (flags >> 9) & 14 moves onCloseClick's slot (bits 9–11) down to the first slot. This
            // way the sheet receives that callback's change state for its first parameter.
            RemoteComposeCallsKt.bottomSheet(onCloseClick, 4279900698L,
                    ComposableLambdas.composableLambda(817080678, composer,
                            new ComposeLambda(onBackClick, stateProvider, devicesProvider, onCloseClick,
                                    onDeviceSelected, onConnectClick, onRetryClick, onItemSelected, onSettingsClick)),
                    composer, (flags >> 9) & 14);
        }
        // The updater is registered only when endRestartGroup returns a scope. It re-invokes this
        // function with the original parentFlags. The trailing 0 here and 1 in DeviceListContent
        // are the only difference between the two updaters.
        ScopeUpdateScope finished = composer.endRestartGroup();
        if (finished != null) {
            finished.updateScope(new ComposeUpdater(onBackClick, stateProvider, devicesProvider, onCloseClick,
                    onDeviceSelected, onConnectClick, onRetryClick, onItemSelected, onSettingsClick, parentFlags, 0));
        }
    }

    public static final void DeviceListContent(
            Function0 onBackClick,
            Function0 stateProvider,
            Function0 devicesProvider,
            Function0 onCloseClick,
            Function1 onDeviceSelected,
            Function0 onConnectClick,
            Function0 onRetryClick,
            Function1 onItemSelected,
            Function0 onSettingsClick,
            Composer parentComposer,
            int parentFlags
    ) {
        Composer composer = parentComposer.startRestartGroup(-820779564);
        int flags;
        if ((parentFlags & 6) == 0) {
            flags = (composer.changedInstance(onBackClick) ? 4 : 2) | parentFlags;
        } else {
            flags = parentFlags;
        }
        if ((parentFlags & 48) == 0) {
            flags |= composer.changedInstance(stateProvider) ? 32 : 16;
        }
        if ((parentFlags & 384) == 0) {
            flags |= composer.changedInstance(devicesProvider) ? 256 : 128;
        }
        if ((parentFlags & 3072) == 0) {
            flags |= composer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        if ((parentFlags & 24576) == 0) {
            flags |= composer.changedInstance(onDeviceSelected) ? 16384 : 8192;
        }
        if ((parentFlags & 196608) == 0) {
            flags |= composer.changedInstance(onConnectClick) ? 131072 : 65536;
        }
        if ((parentFlags & 1572864) == 0) {
            flags |= composer.changedInstance(onRetryClick) ? 1048576 : 524288;
        }
        if ((parentFlags & 12582912) == 0) {
            flags |= composer.changedInstance(onItemSelected) ? 8388608 : 4194304;
        }
        // The settings slot is folded into the skip test without being stored in flags. The body
        // below never reads flags.
        if ((((parentFlags & 100663296) == 0
                ? flags | (composer.changedInstance(onSettingsClick) ? 67108864 : 33554432)
                : flags) & 38347923) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Known devices come only from a SuccessState2. Any other state leaves an empty list.
            // A failure while reading or casting the devices field is caught as a Result failure
            // and also leaves an empty list.
            DeviceState deviceState = (DeviceState) stateProvider.invoke();
            Object knownResult = CollectionsKt.emptyList();
            if (deviceState instanceof SuccessState2) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    result = (List) ((SuccessState2) deviceState).devices;
                } catch (Throwable th) {
                    Result.Companion companion = Result.Companion;
                    result = ResultKt.createFailure(th);
                }
                if (!(result instanceof Result.Failure)) {
                    knownResult = result;
                }
            }
            List knownDevices = (List) knownResult;
            List devices = (List) devicesProvider.invoke();
            // The filtered list is kept in the composition. It is rebuilt only on first
            // composition, or when the known list or the provided list is unequal to the one from
            // the previous composition.
            composer.startReplaceableGroup(-768539968);
            boolean knownChanged = composer.changed(knownDevices);
            boolean invalid = composer.changed(devices) | knownChanged;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The provider is invoked again here rather than reusing devices, so the filter
                // sees whatever it returns at this moment.
                Iterable iterable = (Iterable) devicesProvider.invoke();
                ArrayList filtered = new ArrayList<>();
                remembered = filtered;
                // Keep only devices that share no UDN with an already known device
                devicesLoop:
                for (Object candidate : iterable) {
                    List<String> udns = ((Device) candidate).getUdns();
                    if (!udns.isEmpty()) {
                        Iterable known = (Iterable) knownDevices;
                        if (!(known instanceof Collection) || !((Collection) known).isEmpty()) {
                            knownLoop:
                            for (Device device : (Iterable<Device>) known) {
                                Iterable<String> knownUdns = device.getUdns();
                                if (!(knownUdns instanceof Collection) || !((Collection) knownUdns).isEmpty()) {
                                    Iterator<String> iterator = knownUdns.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            // This known device's UDNs ran out without a match, so
                                            // the loop moves to the next known device.
                                            continue knownLoop;
                                        }
                                    } while (!udns.contains(iterator.next()));
                                    // A shared UDN was found, so the candidate is skipped and
                                    // never reaches the filtered list.
                                    continue devicesLoop;
                                }
                            }
                        }
                    }
                    filtered.add(candidate);
                }
                composer.updateRememberedValue(remembered);
            }
            List filteredDevices = (List) remembered;
            composer.endReplaceableGroup();
            // The first lambda is built from the close and retry callbacks. The second receives
            // the state, the known list and the filtered list along with the other callbacks.
            RemoteComposeCallsKt.scaffold(
                    ComposableLambdas.composableLambda(1467814800, composer,
                            RemoteConnectContentKt.remoteConnectContent(onCloseClick, onRetryClick, 0)),
                    ComposableLambdas.composableLambda(-874985051, composer,
                            new ComposeLambda(deviceState, knownDevices, filteredDevices, onConnectClick, onBackClick,
                                    onSettingsClick, onDeviceSelected, onCloseClick, onItemSelected)),
                    composer, 0);
        }
        ScopeUpdateScope finished = composer.endRestartGroup();
        if (finished != null) {
            finished.updateScope(new ComposeUpdater(onBackClick, stateProvider, devicesProvider, onCloseClick,
                    onDeviceSelected, onConnectClick, onRetryClick, onItemSelected, onSettingsClick, parentFlags, 1));
        }
    }
}
