/*
 * Drives CalculatorState by typing digits, setting operators and evaluating, then checks the
 * formatted display and the history. It covers left-to-right chaining, replacing an operator, the
 * error state after dividing by zero, ten-decimal results, and the history keeping only its last
 * twenty entries.
 */
package easy.launcher

import easy.launcher.calculator.model.CalculatorModel.Operation
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculatorStateTest {
    /**
     * Turns each character into a digit by subtracting '0', so '2' becomes 2; only digit
     * characters give a value in 0..9.
     */
    private fun CalculatorState.type(digits: String) = digits.forEach { inputDigit(it - '0') }

    @Test
    fun chainedOperatorsEvaluateLeftToRight() {
        val state = CalculatorState()
        state.type("2"); state.setOperation(Operation.ADD)
        state.type("3"); state.setOperation(Operation.MULTIPLY)
        // Pressing a second operator evaluates the pending 2 + 3, so the display already shows 5
        // before the third number is typed.
        assertEquals("5", state.getFormattedDisplay())
        // A second operator right after the first only replaces it.
        state.setOperation(Operation.SUBTRACT)
        state.type("4"); state.evaluate()
        assertEquals("1", state.getFormattedDisplay())
        assertEquals(listOf("2 + 3 = 5", "5 - 4 = 1"), state.history.map { it.toString() })
    }

    @Test
    fun divisionByZeroShowsErrorAndOperatorsWaitForANumber() {
        val state = CalculatorState()
        state.type("7"); state.setOperation(Operation.DIVIDE); state.type("0"); state.evaluate()
        assertEquals("Error", state.getFormattedDisplay())
        // A failed division adds nothing to the history.
        assertEquals(0, state.history.size)
        state.setOperation(Operation.ADD)
        // After Error, an operator is ignored until a number has been typed.
        assertEquals(null, state.operation)
        state.type("2"); state.setOperation(Operation.DIVIDE); state.type("3"); state.evaluate()
        // 2 ÷ 3 is shown rounded to ten decimal places.
        assertEquals("0.6666666667", state.getFormattedDisplay())
    }

    @Test
    fun historyKeepsTheLatestTwenty() {
        val state = CalculatorState()
        for (i in 1..25) {
            state.type(i.toString()); state.setOperation(Operation.ADD); state.type("1"); state.evaluate()
        }
        assertEquals(20, state.history.size)
        // The 25 runs make entries 1 + 1 through 25 + 1; the oldest five are dropped, so the first
        // kept entry is 6 + 1 = 7.
        assertEquals("6 + 1 = 7", state.history.first().toString())
        assertEquals("25 + 1 = 26", state.history.last().toString())
    }
}
