package easy.launcher

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import easy.launcher.workspace.PositiveOneMoveAction
import kotlinx.coroutines.launch

/**
 * The quick-settings page: the emergency slider, then the tiles in a grid. A click opens the tile;
 * a long press drags it to another place, and the new order is saved when it is dropped.
 */
class PositiveOneScreen(
    private val view: View,
    private val config: ScreenConfig,
    private val listener: PositiveOneListener,
    private val tiles: List<QuickSettingTile>,
) {
    @Composable
    operator fun invoke() {
        val quickSettingsState = remember { mutableStateOf(tiles) }
        val gridState = rememberLazyGridState()
        val scope = rememberCoroutineScope()
        // The emergency slider (DefinitionLambda 28) heads the grid while its setting is on; it is
        // read again when the page sets a new screen as its content.
        val sliderShown = remember(this) { config.context.workspacePreferences().get("workspace_emergency_slider_enabled", true) }
        val headerCount = if (sliderShown) 1 else 0
        val moveAction = remember(headerCount) { PositiveOneMoveAction(view, quickSettingsState, headerCount) }
        MaterialTheme {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                state = gridState,
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (sliderShown) {
                    item(key = "emergency_slider", span = { GridItemSpan(maxLineSpan) }) {
                        @Suppress("UNCHECKED_CAST")
                        AndroidView(DefinitionLambda(28) as (Context) -> EmergencySlideView, Modifier.fillMaxWidth()) { slider ->
                            slider.slideCallback = SlideCallback { listener.onEmergencySlide(it) }
                        }
                    }
                }
                itemsIndexed(quickSettingsState.value, key = { _, tile -> tile.key }) { _, tile ->
                    val on by tile.stateFlow.asFlow().collectAsState(null)
                    val extra by tile.extraFlow.asFlow().collectAsState(null)
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (on == true) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                                RoundedCornerShape(16.dp),
                            )
                            .clickable { listener.onTileClick(view, tile) }
                            .pointerInput(tile) {
                                var dragAt = Offset.Zero
                                detectDragGesturesAfterLongPress(
                                    onDragStart = { dragAt = it },
                                    onDrag = { change, amount ->
                                        change.consume()
                                        dragAt += amount
                                        val items = gridState.layoutInfo.visibleItemsInfo
                                        val from = items.firstOrNull { it.key == tile.key } ?: return@detectDragGesturesAfterLongPress
                                        val point = from.offset.let { Offset(it.x + dragAt.x, it.y + dragAt.y) }
                                        val to = items.firstOrNull {
                                            it.key != tile.key && it.index >= headerCount &&
                                                point.x >= it.offset.x && point.x < it.offset.x + it.size.width &&
                                                point.y >= it.offset.y && point.y < it.offset.y + it.size.height
                                        }
                                        if (to != null) {
                                            dragAt = point - to.offset.let { Offset(it.x.toFloat(), it.y.toFloat()) }
                                            scope.launch { moveAction.onMove(from, to) }
                                        }
                                    },
                                    onDragEnd = { saveTileOrder(quickSettingsState.value) },
                                )
                            }
                            .padding(12.dp),
                    ) {
                        Icon(painterResource(tile.icon), null, Modifier.size(32.dp))
                        Text(stringResource(tile.label), textAlign = TextAlign.Center)
                        extra?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }

    /** Saves the tile keys in their shown order; the page reads them back when it is built. */
    fun saveTileOrder(order: List<QuickSettingTile>) {
        config.context.workspacePreferences().put("quick_setting_tiles", order.joinToString(",") { it.key })
    }
}
