/*
 * Holds the remote's Compose screens: the key pad, the keyboard that types on the TV, the list of
 * opened apps, the device list and the PIN prompt, plus the top bar and round key they share.
 * JvmName makes them static members of RemoteScreen for the Java navigation bodies. The screens
 * take state flows and callbacks and only collect and draw. Presses go out through the callbacks,
 * the keyboard through its navigator, and the apps list through its handler and a per-device view
 * model.
 */
@file:JvmName("RemoteScreen")

package com.ralvolia.feature.remote.presentation.screens.remote

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.remote.RemoteUiState
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.presentation.screens.apps.DeviceAppsViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import easy.launcher.DispatchingFunction0
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import easy.launcher.AppsScreenHandler
import easy.launcher.ColorKey
import easy.launcher.DeviceState
import easy.launcher.DialogHost
import easy.launcher.DigitKey
import easy.launcher.KeyboardNavigator
import easy.launcher.MediaKey
import easy.launcher.MuteAction
import easy.launcher.NavigationKey
import easy.launcher.PowerKey
import easy.launcher.R
import easy.launcher.RemoteKey
import easy.launcher.SuccessState2
import easy.launcher.VolumeKey
import kotlinx.coroutines.flow.StateFlow

/**
 * Panel is the screens' background, KeyColor fills keys and device rows, and Accent marks OK and
 * the filled buttons.
 */
private val Panel = Color(0xFF1A1A1A)
private val KeyColor = Color(0xFF2E2E2E)
private val Accent = Color(0xFF8A35B5)

/** Opens (true) or closes the device list whose visibility [state] holds. */
fun setState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A bar with a leading icon, a title that takes the free width and is tappable only when onTitle
 * is given, and optional trailing actions, empty by default.
 */
@Composable
private fun TopBar(start: ImageVector, onStart: () -> Unit, title: String, onTitle: (() -> Unit)?, actions: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onStart) { Icon(start, contentDescription = null, tint = Color.White) }
        Text(
            title,
            color = Color.White,
            modifier = Modifier.weight(1f).then(if (onTitle != null) Modifier.clickable(onClick = onTitle) else Modifier).padding(8.dp),
        )
        actions()
    }
}

/**
 * A 64 dp circle with 6 dp outside it, since padding precedes size; the key's name becomes its
 * content description, which is all a screen reader gets for the blank colour keys.
 */
@Composable
private fun Key(key: RemoteKey, label: String, onKey: (RemoteKey) -> Unit, color: Color = KeyColor) {
    Box(
        Modifier.padding(6.dp).size(64.dp).clip(CircleShape).background(color)
            .semantics { contentDescription = key.name }
            .clickable { onKey(key) },
        contentAlignment = Alignment.Center,
    ) { Text(label, color = Color.White) }
}

/** The remote keys of the connected TV. Without a TV, a key opens the device list (see the activity). */
@Composable
fun RemoteKeys(
    onClose: () -> Unit,
    onKey: (RemoteKey) -> Unit,
    onShowDevices: () -> Unit,
    onToggleHaptics: () -> Unit,
    onOpenKeyboard: () -> Unit,
    onOpenApps: () -> Unit,
    onForgetDevice: () -> Unit,
    state: StateFlow<RemoteUiState>,
) {
    // Each new RemoteUiState recomposes the pad.
    val ui by state.collectAsState()
    // Scrolls where the keys are taller than the screen.
    Column(Modifier.fillMaxSize().background(Panel).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        // With no device the title asks to connect one; tapping the title opens the device list
        // either way.
        TopBar(Icons.Filled.Close, onClose, ui.device?.name ?: stringResource(R.string.feature_remote_connect_a_device), onShowDevices) {
            // The forget icon shows only while a device is set.
            if (ui.device != null) IconButton(onClick = onForgetDevice) { Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White) }
        }
        // The rows follow a handheld remote: power, mute and home, then the direction pad around
        // OK, back and volume, playback, the four colour keys and the digits.
        Row {
            Key(PowerKey, "⏻", onKey, Color(0xFFB00020))
            Key(MuteAction.INSTANCE, "🔇", onKey)
            Key(NavigationKey.Home, "⌂", onKey)
        }
        Key(NavigationKey.Up, "▲", onKey)
        Row {
            Key(NavigationKey.Left, "◀", onKey)
            Key(NavigationKey.Ok, "OK", onKey, Accent)
            Key(NavigationKey.Right, "▶", onKey)
        }
        Key(NavigationKey.Down, "▼", onKey)
        Row {
            Key(NavigationKey.Back, "↩", onKey)
            Key(VolumeKey.Down, "V−", onKey)
            Key(VolumeKey.Up, "V+", onKey)
        }
        Row {
            Key(MediaKey.Rewind, "«", onKey)
            Key(MediaKey.PlayPause, "⏯", onKey)
            Key(MediaKey.FastForward, "»", onKey)
        }
        Row {
            Key(ColorKey.Red, "", onKey, Color(0xFFD32F2F))
            Key(ColorKey.Green, "", onKey, Color(0xFF388E3C))
            Key(ColorKey.Yellow, "", onKey, Color(0xFFFBC02D))
            Key(ColorKey.Blue, "", onKey, Color(0xFF1976D2))
        }
        // A phone's keypad: 1 to 9 three a row, then 0.
        ((1..9).chunked(3) + listOf(listOf(0))).forEach { row ->
            Row { row.forEach { digit -> Key(DigitKey(digit), "$digit", onKey) } }
        }
        Row {
            TextButton(onClick = onOpenKeyboard) { Text(stringResource(R.string.feature_remote_keyboard), color = Color.White) }
            TextButton(onClick = onOpenApps) { Text(stringResource(R.string.feature_remote_apps), color = Color.White) }
            // The label shows the current haptics setting from the user data.
            TextButton(onClick = onToggleHaptics) { Text(if (ui.userData.isHapticsEnabled) "📳" else "📴", color = Color.White) }
        }
    }
}

/**
 * A text field whose typing goes to the TV: added characters as text, removed ones as Backspace.
 * Leaving with text typed asks first (DialogHost): Enter it on the TV, clear it, or leave it.
 */
@Composable
fun KeyboardScreen(onBack: () -> Unit, onClose: () -> Unit, navigator: KeyboardNavigator) {
    // remember keeps the text across recompositions only, not across a configuration change.
    var text by remember { mutableStateOf("") }
    var leaving by remember { mutableStateOf(false) }
    // Shared by system back and the top bar arrow: with nothing typed it leaves at once, otherwise
    // it opens the dialog instead.
    val back = {
        leaving = text.isNotEmpty()
        if (!leaving) onBack()
    }
    BackHandler(onBack = back)
    if (leaving) {
        // The lambdas, in order: close the dialog keeping the text; leave with the text as it is;
        // submit, then leave; and erase each typed character on the TV, empty the field and stay.
        // For abc the last one sends three erases.
        DialogHost.DialogContent(
            { leaving = false },
            onBack,
            { navigator.submit(); onBack() },
            { repeat(text.length) { navigator.erase() }; text = ""; leaving = false },
            currentComposer,
            0,
        )
    }
    Column(Modifier.fillMaxSize().background(Panel)) {
        TopBar(Icons.AutoMirrored.Filled.ArrowBack, back, stringResource(R.string.feature_remote_keyboard), null) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
        }
        // Only the change past the common prefix goes out: hello edited to help keeps hel, erases
        // two characters and types p; abc edited to axc erases two and types xc.
        OutlinedTextField(
            value = text,
            onValueChange = { new ->
                val common = text.commonPrefixWith(new).length
                repeat(text.length - common) { navigator.erase() }
                if (new.length > common) navigator.type(new.substring(common))
                text = new
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

/** The apps opened on the connected TV, most opened first; a tap opens the app again. */
@Composable
fun AppsScreen(onBack: () -> Unit, onClose: () -> Unit, handler: AppsScreenHandler, state: StateFlow<RemoteUiState>) {
    val ui by state.collectAsState()
    // The view model is asked for only while a device is set; otherwise the list is empty.
    val opens = ui.device?.let { deviceApps(it, state).appOpens.collectAsState().value }.orEmpty()
    Column(Modifier.fillMaxSize().background(Panel)) {
        TopBar(Icons.AutoMirrored.Filled.ArrowBack, onBack, stringResource(R.string.feature_remote_apps), null) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
        }
        LazyColumn {
            // Each row shows the first app id, and a tap hands the whole id list to the handler.
            items(opens) { open ->
                Text(open.appIds.first(), color = Color.White, modifier = Modifier.fillMaxWidth().clickable { handler.open(open.appIds) }.padding(16.dp))
            }
        }
    }
}

/**
 * The connected device's apps view model, kept by the apps screen's back stack entry; Koin gets its
 * device and the remote's state through DispatchingFunction0 24.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun deviceApps(device: Device, state: StateFlow<RemoteUiState>): DeviceAppsViewModel =
    viewModel(key = device.udns.joinToString()) {
        // The factory runs only when no model exists under the key, which is the UDNs joined with
        // commas, so each device gets its own model; UDNs a and b give the key a, b.
        GlobalContext.get().get(parameters = DispatchingFunction0(24, device, state) as () -> ParametersHolder)
    }

/**
 * The device list's body (ShowDevicesKt.DeviceListContent's scaffold content): the saved TVs, then
 * those discovery found that share no UDN with a saved one. A tap connects; a saved TV can be
 * forgotten; the button searches again.
 */
@Composable
fun DeviceListBody(
    padding: PaddingValues,
    deviceState: DeviceState,
    knownDevices: List<Device>,
    foundDevices: List<Device>,
    onConnectClick: () -> Unit,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onDeviceSelected: (Device) -> Unit,
    onCloseClick: () -> Unit,
    onForgetDevice: (Device) -> Unit,
) {
    // Back is sent to onBackClick while the list is composed.
    BackHandler(onBack = onBackClick)
    // The sheet opens half expanded, so the search row comes first and the TVs below it.
    Column(Modifier.fillMaxSize().background(Panel).padding(padding)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            // The empty message needs a SuccessState2 as well as both lists empty; any other
            // device state shows only the button, even with nothing listed.
            if (deviceState is SuccessState2 && knownDevices.isEmpty() && foundDevices.isEmpty()) {
                Text(stringResource(R.string.feature_remote_no_devices), color = Color.White)
            }
            Button(onClick = onConnectClick, colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = Color.White)) {
                Text(stringResource(R.string.feature_remote_search_again))
            }
            IconButton(onClick = onSettingsClick) { Icon(Icons.Filled.Settings, contentDescription = null, tint = Color.White) }
        }
        // weight(1f) gives the list the height left below the search row, and only that part
        // scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            (knownDevices + foundDevices).forEach { device ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
                        .background(KeyColor).clickable { onDeviceSelected(device) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The name takes the free width, so the type and the forget icon stay at the
                    // end.
                    Text(device.name, color = Color.White, modifier = Modifier.weight(1f))
                    Text(device.deviceType.name, color = Color(0xFFBFBFBF))
                    // Membership is by equality with the saved list, so only saved devices offer
                    // forgetting.
                    if (device in knownDevices) {
                        IconButton(onClick = { onForgetDevice(device) }) { Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White) }
                    }
                }
            }
        }
    }
}

/** Asks for the PIN an Android TV shows while pairing. */
@Composable
fun PinPrompt(onSubmit: (String) -> Unit) {
    // Input is uppercased on every change, so a1b2 is held and submitted as A1B2; no length is
    // checked.
    var pin by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().background(Panel).padding(16.dp), verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.feature_remote_enter_pin), color = Color.White)
        OutlinedTextField(value = pin, onValueChange = { pin = it.uppercase() }, modifier = Modifier.fillMaxWidth())
        Button(onClick = { onSubmit(pin) }, colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = Color.White)) {
            Text(stringResource(R.string.feature_remote_send))
        }
    }
}
