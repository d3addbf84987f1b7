/*
 * Reorders the quick-settings list when a tile is dragged onto another grid position, then gives
 * haptic feedback.
 */
package easy.launcher.workspace

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as GridItemInfo
import easy.launcher.QuickSettingTile
import timber.log.Timber

internal class PositiveOneMoveAction(
    private val view: View,
    private val quickSettingsState: MutableState<List<QuickSettingTile>>,
    private val headerCount: Int,
) {
    suspend fun onMove(from: GridItemInfo, to: GridItemInfo) {
        Timber.d("onMoveQuickSetting: ${from.index} -> ${to.index}")
        val list = quickSettingsState.value.toMutableList()
        // grid indices include the header items before the tiles
        list.add(to.index - headerCount, list.removeAt(from.index - headerCount))
        // A new list is assigned rather than mutated in place, so Compose sees the state change.
        quickSettingsState.value = list
        view.performHapticFeedback(27)
    }
}
