/*
 * Renders one tile of the reorderable quick-settings grid: Item looks up the tile by index,
 * collects its state and extra LiveData as Compose state, and wraps QuickSettingItemContent in a
 * ReorderableItem so the tile can be dragged.
 */
package easy.launcher.workspace

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as GridItemScope
import sh.calvin.reorderable.ReorderableLazyGridState as DragState
import easy.launcher.QuickSettingTile
import sh.calvin.reorderable.ReorderableItem

class PositiveOneItemContent(
    private val items: List<QuickSettingTile>,
    private val reorderableLazyGridState: DragState,
    private val view: View,
    private val onQuickSettingsOrderChanged: (List<QuickSettingTile>) -> Unit,
    private val onQuickSettingClick: (QuickSettingTile) -> Unit,
    private val quickSettingsState: MutableState<List<QuickSettingTile>>,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GridItemScope.Item(itemIndex: Int) {
        // itemIndex must lie within items, or this throws.
        val tile = items[itemIndex]
        // Both values stay null until the LiveData first emits, so the content has to handle a
        // null state.
        val tileData = tile.stateFlow.asFlow().collectAsState(null)
        val tileExtra = tile.extraFlow.asFlow().collectAsState(null)
        // Keyed by tile.key, so drag state follows the tile rather than its position.
        ReorderableItem(reorderableLazyGridState, tile.key) {
            QuickSettingItemContent(
                view,
                onQuickSettingsOrderChanged,
                tileData,
                tileExtra,
                onQuickSettingClick,
                tile,
                quickSettingsState,
            )
        }
    }
}
