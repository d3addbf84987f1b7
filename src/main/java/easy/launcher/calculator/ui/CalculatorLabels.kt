package easy.launcher.calculator.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import easy.launcher.CalculatorState
import easy.launcher.ComposeContentLambda
import easy.launcher.DispatchingFunction0
import easy.launcher.R

/**
 * The label inside one calculator button, in the content colour that fits the button colour.
 */
@Composable
fun CalculatorButtonLabel(label: String, padding: PaddingValues, density: Density, color: Long) {
    Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.Center) {
        Text(
            text = label,
            color = contentColorFor(Color(color.toULong())),
            fontSize = with(density) { 28.dp.toSp() },
        )
    }
}

/**
 * The calculator's display: the current text, right-aligned on one line, smaller as it grows
 * (ComposeContentLambda 1).
 */
@Composable
fun CalculatorDisplay(settings: Density, displayState: MutableState<Any?>) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        ComposeContentLambda(1, settings, displayState).invoke(currentComposer, 0)
    }
}

/**
 * The calculator's top bar title.
 */
@Composable
fun CalculatorTitle() {
    Text(text = stringResource(R.string.calculator))
}

/**
 * The top bar's back button.
 */
@Composable
fun CalculatorBackIcon(onBack: () -> Any?) {
    IconButton(onClick = { onBack() }) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * The top bar's history button: opens or closes the history sheet (DispatchingFunction0 4).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CalculatorHistoryAction(state: CalculatorState, visibleState: MutableState<Boolean>) {
    IconButton(onClick = DispatchingFunction0(4, state, visibleState) as () -> Unit) {
        Icon(imageVector = Icons.Filled.List, contentDescription = stringResource(R.string.calculator_history))
    }
}
