/*
 * Draws one selectable place row in Compose: a 24 dp icon and the name, vertically centred, with
 * the tap handled by the whole row.
 */
package easy.launcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A place's row: its icon and name; a tap selects it. */
@Composable
fun LocationIcon(name: String, icon: Int, onSelect: () -> Unit) {
    // clickable comes before padding, so the padded area also takes taps and shows the press
    // feedback.
    Row(
        modifier = Modifier.clickable(onClick = onSelect).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the name.
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = name, modifier = Modifier.padding(start = 16.dp))
    }
}
