package easy.launcher.calculator.ui

import android.view.View
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Bodies of the calculator screen's effects, called by the effect lambdas.
 */
object CalculatorScreenEffects {
    /**
     * Announces a new display text to accessibility services; the first text is only recorded.
     */
    @JvmStatic
    fun announceDisplay(view: View, lastAnnounced: MutableState<Any?>, display: MutableState<Any?>) {
        val text = display.value
        if (lastAnnounced.value != null && lastAnnounced.value != text) {
            view.announceForAccessibility(text.toString())
        }
        lastAnnounced.value = text
    }

    /**
     * Opens the history sheet when it is to be visible, and hides it otherwise.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    suspend fun showSheet(sheetState: SheetState, visible: MutableState<Boolean>) {
        if (visible.value) sheetState.expand() else sheetState.hide()
    }
}
