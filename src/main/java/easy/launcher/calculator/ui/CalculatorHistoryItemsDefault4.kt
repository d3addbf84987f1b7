/*
 * Draws one calculator history row for a lazy list index. It skips the work when neither the scope
 * nor the index changed and the composer allows skipping. Otherwise it reuses a remembered
 * HapticClickAction built from the feedback, callback and item, and passes it to the row.
 */
package easy.launcher.calculator.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import easy.launcher.ComposableBridge
import easy.launcher.HapticClickAction
import easy.launcher.HistoryItemWithTimestamp
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class CalculatorHistoryItemsDefault4(
    private val items: List<HistoryItemWithTimestamp>,
    private val haptic: HapticFeedback,
    private val onItemClick: Function1<HistoryItemWithTimestamp, Unit>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left these bits unset, the scope is checked here and gives 4 if it
        // changed, 2 if not; the index below gives 32 or 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the masked bits to equal 146, meaning 2, 16 and 128 are set and bit 1 is
        // clear. For example, an unchanged scope and index with 128 passed in give 2 + 16 + 128 =
        // 146.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            val item = items[index]
            // Each startReplaceableGroup must be closed by endReplaceableGroup in reverse order.
            composer.startReplaceableGroup(-205405165)
            composer.startReplaceableGroup(1240303644)
            val invalid = composer.changedInstance(haptic) or composer.changed(onItemClick) or composer.changed(item)
            var onClick = composer.rememberedValue()
            // Rebuild the click handler only when one of its inputs changed
            if (invalid || onClick === Composer.Empty) {
                onClick = HapticClickAction(haptic, onItemClick, item, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            ComposableBridge.historyItemRow(item, onClick as () -> Unit, composer, 0)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
