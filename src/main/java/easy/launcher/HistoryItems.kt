package easy.launcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp

/**
 * The day heading above a group of history entries.
 */
@Composable
fun HistoryHeader(group: InternalHistoryGroup) {
    Text(
        text = group.id,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(vertical = 8.dp),
    )
}

/**
 * One history entry; a tap gives haptic feedback, then hands the entry to onItemClick.
 */
@Composable
fun HistoryItemContent(entry: HistoryItemWithTimestamp, haptic: HapticFeedback, onItemClick: Function1<Any?, Any?>) {
    val onClick = remember(haptic, onItemClick, entry) { HapticClickAction(haptic, onItemClick, entry, 0) }
    HistoryItemRow(entry, onClick)
}

/**
 * The calculation and its result, with the time it was made.
 */
@Composable
fun HistoryItemRow(item: HistoryItemWithTimestamp, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = CalculatorHistoryItem(item.firstOperand, item.operation, item.secondOperand, item.result, item.timestamp).toString(),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        Text(text = item.formattedTime, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The gap after each day's entries.
 */
object HistorySpacer {
    @JvmField
    val content: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(8.dp)) }
}

/**
 * Click actions chosen by kind; kind 0 gives a long-press haptic, then passes item to onItemClick.
 */
class HapticClickAction(
    private val haptic: HapticFeedback,
    private val onItemClick: Any,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        (onItemClick as Function1<Any?, Any?>).invoke(item)
    }
}
