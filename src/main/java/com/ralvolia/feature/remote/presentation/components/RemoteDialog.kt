/*
 * Draws a dark rounded panel with a title row and a right-aligned row of three buttons, each
 * calling one of the caller's callbacks straight through. It keeps no state, so what happens to
 * the typed text, and whether the dialog closes, is left to those callbacks.
 */
package com.ralvolia.feature.remote.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.R

/**
 * The keyboard's leave dialog (DialogHost's body): the text typed on the TV is sent (confirm),
 * cleared (reset) or left as it is (cancel); the close icon goes back to typing (dismiss). The
 * soft keyboard of the screen below goes down while the dialog shows.
 */
@Composable
fun RemoteDialog(
    onDismiss: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    haptic: HapticFeedback,
    onReset: () -> Unit,
) {
    // Keyed on the controller, so the keyboard is hidden once on entry and again only if a
    // different controller arrives; a null controller does nothing.
    LaunchedEffect(keyboardController) { keyboardController?.hide() }
    Column(Modifier.clip(RoundedCornerShape(24.dp)).background(Color(0xFF1A1A1A)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close icon leaves, keeping the icon at
            // the row's end.
            Text(stringResource(R.string.feature_remote_keyboard_leave), color = Color.White, modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel and Clear are plain text buttons; Send alone is filled with the accent
            // colour.
            TextButton(onClick = onCancel) { Text(stringResource(R.string.feature_remote_leave), color = Color.White) }
            TextButton(onClick = onReset) { Text(stringResource(R.string.feature_remote_clear), color = Color.White) }
            // Only Send gives haptic feedback, and it fires before onConfirm runs.
            Button(
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onConfirm()
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF8A35B5), contentColor = Color.White),
            ) { Text(stringResource(R.string.feature_remote_send)) }
        }
    }
}
