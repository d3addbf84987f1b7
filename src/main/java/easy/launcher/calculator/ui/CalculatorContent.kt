/*
 * Lays out the calculator keypad and its history sheet. CalculatorKeypadContent composes one Row
 * per row of labels in the constraint scope, and each press runs press on the CalculatorState
 * before reporting. CalculatorKeypad adapts typed callbacks for CalculatorUi.CalculatorButtonGrid.
 * CalculatorHistorySheet lists the saved history and writes a picked result back to the state, the
 * display and the sheet's visibility flag.
 */
package easy.launcher.calculator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import easy.launcher.CalculatorHistoryItem
import easy.launcher.CalculatorHistoryViewModel
import easy.launcher.CalculatorState
import easy.launcher.HistoryItemWithTimestamp
import easy.launcher.R
import easy.launcher.SwitchLambda
import easy.launcher.calculator.model.CalculatorModel.Operation

/**
 * The keypad rows, chained top to bottom in the constraint layout. Every press updates the state,
 * then reports the new display text; a press that adds a history entry also reports that entry.
 */
@Composable
fun CalculatorKeypadContent(
    scope: ConstraintLayoutScope,
    state: CalculatorState,
    onButtonClick: (Any?) -> Any?,
    onSpecialClick: (Any?) -> Any?,
    layoutDirection: LayoutDirection,
    density: Density,
) {
    // Weights make the last row as wide as the others: 0 weighs 3 and . weighs 1, the same total
    // of 4 as four keys of weight 1.
    val rows = listOf(
        listOf("C", "⌫", "÷", "×"),
        listOf("7", "8", "9", "-"),
        listOf("4", "5", "6", "+"),
        listOf("1", "2", "3", "="),
        listOf("0", "."),
    )
    // One reference per row, made anew on each run because the scope is reset first.
    val refs = rows.map { scope.createRef() }
    val colors = MaterialTheme.colorScheme
    rows.forEachIndexed { index, labels ->
        Row(
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(refs[index]) {
                    // The first row hangs from the parent's top and each later row from the bottom
                    // of the one before, so the five rows stack in order.
                    top.linkTo(if (index == 0) parent.top else refs[index - 1].bottom)
                }
            },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (label in labels) {
                // = gets the primary colour, digits and . get the surface variant, and C, ⌫ and
                // the operators get the secondary colour; labels are never empty, so first()
                // cannot throw.
                val color = when {
                    label == "=" -> colors.primaryContainer
                    label.first().isDigit() || label == "." -> colors.surfaceVariant
                    else -> colors.secondaryContainer
                }
                // The colour travels as its packed bits in a Long; CalculatorButtonLabel turns
                // them back with toULong, so the round trip keeps the colour.
                CalculatorUi.CalculatorButton(
                    label,
                    label,
                    Modifier.weight(if (label == "0") 3f else 1f).padding(vertical = 4.dp).height(64.dp),
                    color.value.toLong(),
                    PaddingValues(16.dp),
                    density,
                    {
                        // The last entry before the press is kept to spot one the press adds; the
                        // test is by identity, so an entry equal to the previous one still counts
                        // as new.
                        val lastEntry = state.history.lastOrNull()
                        press(state, label)
                        // Reported after every press, even when the display did not change.
                        onButtonClick(state.getFormattedDisplay())
                        val newEntry = state.history.lastOrNull()
                        if (newEntry != null && newEntry !== lastEntry) onSpecialClick(newEntry)
                    },
                    currentComposer,
                    0,
                    0,
                )
            }
        }
    }
}

/**
 * Every label of rows except the digits is matched by name, so toInt only sees 0 to 9 and cannot
 * fail for keypad presses.
 */
private fun press(state: CalculatorState, label: String) {
    when (label) {
        "C" -> {
            // C returns the state to its start: display 0, no operation or pending value, and
            // entering set again.
            state.display = "0"
            state.operation = null
            state.pendingValue = null
            state.resultShown = false
            state.entering = true
        }
        "⌫" -> state.deleteDigit()
        "." -> state.inputDecimal()
        "=" -> state.evaluate()
        "+" -> state.setOperation(Operation.ADD)
        "-" -> state.setOperation(Operation.SUBTRACT)
        "×" -> state.setOperation(Operation.MULTIPLY)
        "÷" -> state.setOperation(Operation.DIVIDE)
        else -> state.inputDigit(label.toInt())
    }
}

/**
 * The keypad as the calculator screen places it.
 */
@Composable
fun CalculatorKeypad(
    state: CalculatorState,
    onButtonClick: (Any?) -> Unit,
    onSpecialClick: (CalculatorHistoryItem) -> Unit,
    modifier: Modifier,
    keypadLayout: LayoutDirection,
    settings: Density,
) {
    // The second callback casts to CalculatorHistoryItem, so any other value that reaches it
    // throws.
    CalculatorUi.CalculatorButtonGrid(
        state,
        { value: Any? -> onButtonClick(value) },
        { value: Any? -> onSpecialClick(value as CalculatorHistoryItem) },
        modifier,
        keypadLayout,
        settings,
        currentComposer,
        0,
        0,
    )
}

/**
 * The bottom sheet's content: the saved history grouped by day. Tapping an entry puts its result
 * on the display and closes the sheet.
 */
@Composable
fun CalculatorHistorySheet(
    historyViewModel: CalculatorHistoryViewModel,
    state: CalculatorState,
    displayState: MutableState<Any?>,
    visibleState: MutableState<Boolean>,
) {
    val groups = historyViewModel.history.collectAsState()
    val haptic: HapticFeedback = LocalHapticFeedback.current
    // The item must be a HistoryItemWithTimestamp; its result becomes the display, displayState
    // gets the formatted text, and clearing visibleState lets the sheet effect hide the sheet.
    val onItemClick: (Any?) -> Any? = { item ->
        item as HistoryItemWithTimestamp
        state.display = item.result
        state.resultShown = true
        displayState.value = state.getFormattedDisplay()
        visibleState.value = false
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.calculator_history),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        if (groups.value.isEmpty()) {
            Text(
                text = stringResource(R.string.calculator_history_empty),
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // SwitchLambda gets the collected groups, the haptics and onItemClick, and fills this
            // LazyColumn scope.
            SwitchLambda(groups, 2, haptic, onItemClick).invoke(this)
        }
    }
}

