/*
 * Draws a single quick-settings tile as a column of icon, label and optional extra text inside a
 * rounded, tinted box. The tile's colour follows tileData, and its extra line follows tileExtra. A
 * click hands the tile to onQuickSettingClick, while a long press starts a drag. When the drag
 * stops, the list held in quickSettingsState at that moment is passed to
 * onQuickSettingsOrderChanged.
 */
package easy.launcher.workspace

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import easy.launcher.QuickSettingTile
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * One quick-settings tile: a click opens it; a long press drags it, and the shown order is handed
 * on when it is dropped.
 */
@Composable
fun ReorderableCollectionItemScope.QuickSettingItemContent(
    view: View,
    onQuickSettingsOrderChanged: (List<QuickSettingTile>) -> Unit,
    tileData: State<Boolean?>,
    tileExtra: State<String?>,
    onQuickSettingClick: (QuickSettingTile) -> Unit,
    tile: QuickSettingTile,
    quickSettingsState: MutableState<List<QuickSettingTile>>,
) {
    // The tile shows primaryContainer only when tileData is exactly true; false and null both give
    // surfaceVariant. Padding comes last, so the tint, the click area and the drag handle all
    // cover the padded edge.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (tileData.value == true) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(16.dp),
            )
            .clickable { onQuickSettingClick(tile) }
            .longPressDraggableHandle(onDragStopped = { onQuickSettingsOrderChanged(quickSettingsState.value) })
            .padding(12.dp),
    ) {
        // The icon has no content description, because the label below names it.
        Icon(painterResource(tile.icon), null, Modifier.size(32.dp))
        Text(stringResource(tile.label), textAlign = TextAlign.Center)
        // When tileExtra is null, no third line is drawn.
        tileExtra.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
