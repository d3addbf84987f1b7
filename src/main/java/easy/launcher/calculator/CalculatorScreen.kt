package easy.launcher.calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import easy.launcher.CalculatorHistoryViewModel
import easy.launcher.ProxyInvoker
import easy.launcher.calculator.ui.CalculatorUi

/**
 * The calculator screen of activity, with its history view model; back finishes the activity.
 */
@Composable
fun CalculatorScreen(activity: CalculatorActivity) {
    CalculatorUi.CalculatorScreen(
        activity.historyViewModel.value as CalculatorHistoryViewModel,
        ProxyInvoker(activity, 9),
        currentComposer,
        0,
    )
}
