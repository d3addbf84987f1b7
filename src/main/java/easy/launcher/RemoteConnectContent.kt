/*
 * Chooses one of two composables from an integer when the function is called, and the choice stays
 * fixed for the returned lambda. Zero gives a header row with an info icon, a centred title and a
 * close icon. Any other value gives a fixed-height dark panel with a power confirmation message
 * and two buttons. In the header, the info icon runs feature and then pinner, and close runs
 * feature alone. In the panel, the first button runs feature and the second runs pinner.
 */
package easy.launcher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// capturedInstance 0 gives the header row, any other value the power confirmation panel.
internal fun remoteConnectContent(
    feature: () -> Unit,
    pinner: () -> Unit,
    capturedInstance: Int,
): @Composable () -> Unit {
    // Only exactly 0 selects the header; negative and positive values alike fall through to the
    // panel branch.
    when (capturedInstance) {
        0 -> return {
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            ) {
                // remember, keyed on both callbacks, keeps the same combined lambda across
                // recompositions and rebuilds it only when feature or pinner changes. The lambda
                // always calls feature before pinner.
                val onInfoClick = remember(feature, pinner) {
                    {
                        feature()
                        pinner()
                    }
                }
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onInfoClick),
                    tint = Color(0xFFA2A2A2),
                )
                // The title is centred in the Box while the two icons are aligned to its start and
                // end edges, so all three share one row inside the 16dp side padding.
                Text(
                    text = stringResource(R.string.feature_remote_connect_a_device),
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.titleMedium.copy(color = Color(0xFFFEFEFE)),
                )
                // Close passes feature directly, so it runs only the first callback and never
                // pinner.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = feature),
                    tint = Color(0xFFBFBFBF),
                )
            }
        }
        else -> return {
            // Clipping before background gives the dark fill its 24dp rounded corners, and padding
            // placed after background insets the content inside that fill. The panel is fixed at
            // 180dp high and centres its content vertically.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(Color(0xFF1A1A1A))
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // textAlign is set through the style copy, so a multi-line confirmation message is
                // centred within the panel width.
                Text(
                    text = stringResource(R.string.feature_remote_confirm_tv_power),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    ),
                )
                // The 12dp spacer separates the message from the buttons, and the two buttons
                // follow each other with no gap added here.
                Spacer(modifier = Modifier.height(12.dp))
                // Both buttons share the 12dp shape and override only the container colour of the
                // default button colours, so their content colour comes from ButtonDefaults.
                Button(
                    onClick = feature,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors().copy(containerColor = Color(0xFF8A35B5)),
                ) {
                    Text("")
                }
                Button(
                    onClick = pinner,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors().copy(containerColor = Color(0xFF8A35B5)),
                ) {
                    Text("")
                }
            }
        }
    }
}
