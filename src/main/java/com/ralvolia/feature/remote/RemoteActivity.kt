package com.ralvolia.feature.remote

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.compose.rememberNavController
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.presentation.screens.remote.PinPrompt
import com.ralvolia.feature.remote.presentation.screens.remote.setState
import easy.launcher.LauncherActionCallback
import easy.launcher.RemoteScreenKt
import easy.launcher.ShowDevicesKt
import easy.launcher.SuccessState2
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The TV remote (the quick-settings tile's kind 12): the remote screens, with the device list
 * (ShowDevicesKt, a bottom sheet) over them until a TV is chosen, and the PIN prompt while an Android TV pairs.
 */
class RemoteActivity : ComponentActivity() {
    private val viewModel: RemoteViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                val navController = rememberNavController()
                val ui by viewModel.state.collectAsState()
                val devicesVisible = remember { mutableStateOf(viewModel.state.value.device == null) }
                val haptic = LocalHapticFeedback.current
                // A key goes to the connected TV; without one it opens the device list. Haptics
                // follow the user's setting either way.
                val onKey = remember {
                    LauncherActionCallback({ viewModel.state.value.connection }, { viewModel.state.value.userData }, haptic, devicesVisible, 3)
                }
                val onClose = remember { { finish() } }
                val onShowDevices = remember { { setState(devicesVisible, true) } }
                val onToggleHaptics = remember { { viewModel.toggleHaptics() } }
                val connection = remember { { viewModel.state.value.connection } }
                val onOpenApp = remember { { appIds: List<String> -> viewModel.launchApp(appIds) } }
                val onForgetDevice = remember { { viewModel.state.value.device?.let(viewModel::forget); Unit } }
                // The device list: saved TVs (read through the collected state, so the list follows
                // them), found TVs, connect, search again, forget a saved TV.
                val uiState = viewModel.state.collectAsState()
                val hideDevices = remember { { setState(devicesVisible, false) } }
                val savedDevices = remember { { SuccessState2(uiState.value.userData.connectionHistory) } }
                val foundDevices = remember { { uiState.value.discovered } }
                val onDeviceSelected = remember {
                    { device: Device ->
                        viewModel.connect(device)
                        setState(devicesVisible, false)
                    }
                }
                val discover = remember { { viewModel.discover() } }
                val onForget = remember { { device: Device -> viewModel.forget(device) } }
                // The haptics switch holds for the remote's dialogs too (DialogHost passes this local on).
                val dialogHaptic = if (ui.userData.isHapticsEnabled) haptic else NoHaptics
                CompositionLocalProvider(LocalHapticFeedback provides dialogHaptic) {
                    Box {
                        RemoteScreenKt.RemoteScreen(
                            Modifier, navController, onClose, onKey, onShowDevices, onToggleHaptics, connection, onOpenApp, onForgetDevice,
                            viewModel.state, currentComposer, 0, 0,
                        )
                        if (devicesVisible.value) {
                            ShowDevicesKt.ScreenContainer(
                                hideDevices, savedDevices, foundDevices, hideDevices, onDeviceSelected, discover, discover, onForget, onToggleHaptics,
                                currentComposer, 0,
                            )
                        }
                        if (ui.pinRequested) PinPrompt(viewModel::submitPin)
                    }
                }
            }
        }
    }
}

/** Haptics while the remote's switch is off. */
private object NoHaptics : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {}
}
