package easy.launcher

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import easy.launcher.workspace.PositiveOneItemContent
import easy.launcher.workspace.PositiveOneMoveAction
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * The quick-settings page: the emergency slider, then the tiles in a grid. A click opens the tile;
 * a long press drags it to another place (reorderable), and the new order is saved when it is dropped.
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
        // The emergency slider (DefinitionLambda 28) heads the grid while its setting is on; it is
        // read again when the page sets a new screen as its content.
        val sliderShown = remember(this) { config.context.workspacePreferences().get("workspace_emergency_slider_enabled", true) }
        val headerCount = if (sliderShown) 1 else 0
        val moveAction = remember(headerCount) { PositiveOneMoveAction(view, quickSettingsState, headerCount) }
        val reorderState = rememberReorderableLazyGridState(gridState) { from, to -> moveAction.onMove(from, to) }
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
                // The tiles go through PositiveOneItemContent; reorderable's grid state drags them
                // and PositiveOneMoveAction moves each one it passes over.
                val itemContent = PositiveOneItemContent(quickSettingsState.value, reorderState, view, ::saveTileOrder, { listener.onTileClick(view, it) }, quickSettingsState)
                items(quickSettingsState.value.size, key = { quickSettingsState.value[it].key }) { index ->
                    with(itemContent) { Item(index) }
                }
            }
        }
    }

    /** Saves the tile keys in their shown order; the page reads them back when it is built. */
    fun saveTileOrder(order: List<QuickSettingTile>) {
        config.context.workspacePreferences().put("quick_setting_tiles", order.joinToString(",") { it.key })
    }
}
