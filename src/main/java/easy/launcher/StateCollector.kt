/*
 * Flow collector that runs one of two handlers, chosen by mode, on each emitted value. Mode 0
 * takes a Boolean. When it is true and state.b() holds, it stores the result of
 * TextFieldDelegate.onFocus in state.e and calls m.f; otherwise it calls m.e(state). Any other
 * mode derives the first day of a month and passes its UTC millis to the callback in value.
 */
package easy.launcher

import androidx.compose.foundation.text.TextFieldDelegate
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

/**
 * Flow collector whose behaviour is selected by [mode].
 */
class StateCollector(
    val mode: Int,
    val state: Any,
    val value: Any,
    val owner: Any,
    val extra: Any
    ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Boolean
                state as androidx.compose.foundation.text.q
                if (value && state.b()) {
                    val textInputSession = (owner as androidx.compose.foundation.text.selection.l).l()
                    val textLayoutCoords = (owner).b
                    val cV = state.v
                    val cW = state.w
                    state.e = TextFieldDelegate.onFocus(this.value as AtomicHolder, textInputSession, state.d_2, extra as ImeOptions, cV, cW)
                    androidx.compose.foundation.text.m.f(state, textInputSession, textLayoutCoords)
                } else {
                    androidx.compose.foundation.text.m.e(state)
                }

            }

            else -> {
                (value as Number).toInt()
                val yearIndex = state as androidx.compose.foundation.lazy.e
                // With n from yearIndex.d_2.b.j() and extra = 2000..2030, n = 14 gives month 14 %
                // 12 + 1 = 3 and year 2000 + 14 / 12 = 2001, so March 1, 2001.
                val monthNumber: Int = yearIndex.d_2.b.j() % 12 + 1
                val yearNumber: Int = (extra as IntRange).first + yearIndex.d_2.b.j() / 12
                val timeLong: Long = (owner as CalendarDates).dateFor(LocalDate.of(yearNumber, monthNumber, 1)).utcMillis
                (this.value as (Long) -> Unit).invoke(timeLong)
            }

        }

    }

}
