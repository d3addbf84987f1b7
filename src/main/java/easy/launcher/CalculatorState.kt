/*
 * Holds a calculator's display text, pending left operand and chosen operation, and updates them
 * as digits, decimal points, deletions, operators and equals arrive. After a result or operator, a
 * digit or decimal point starts a new number. setOperation first evaluates any chained operation,
 * then stores the display as the left operand. evaluate computes with BigDecimal, keeps up to 20
 * history entries, and shows the formatted result or Error. Parcelling writes only a marker int,
 * and a restored instance starts from the defaults.
 */
package easy.launcher

import android.os.Parcel
import android.os.Parcelable
import easy.launcher.calculator.model.CalculatorModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.ArrayList

class CalculatorState : Parcelable {
    @JvmField
    var display: String = "0"
    @JvmField
    var operation: CalculatorModel.Operation? = null
    @JvmField
    var pendingValue: BigDecimal? = null
    /**
     * True when the display holds a result or a just-stored operand, so the next digit replaces it
     * instead of appending.
     */
    @JvmField
    var resultShown: Boolean = false
    @JvmField
    val history: ArrayList<CalculatorHistoryItem> = ArrayList()
    /**
     * Set while typing and cleared by setOperation and evaluate; while it is set and no result is
     * shown, trimTrailingZeros keeps typed trailing zeros such as 1.50.
     */
    @JvmField
    var entering: Boolean = true

    fun inputDigit(digit: Int) {
        if (digit in 0..9) {
            entering = true
            display = when {
                resultShown -> {
                    resultShown = false
                    digit.toString()
                }
                // A lone 0 is replaced, so typing 7 shows 7 rather than 07.
                display == "0" && !display.contains(".") -> digit.toString()
                else -> display + digit
            }
        }
    }

    fun inputDecimal() {
        entering = true
        if (resultShown) {
            resultShown = false
            display = "0."
        } else if (!display.contains(".")) {
            display = "$display."
        }
    }

    fun setOperation(nextOperation: CalculatorModel.Operation) {
        // The operator is ignored while the display is not a number, for example while it shows
        // Error.
        if (display.toBigDecimalOrNull() == null) return
        entering = false
        // Chaining: after 2 + 3, pressing another operator first evaluates to 5, which then
        // becomes the new pending operand.
        if (pendingValue != null && !resultShown) {
            evaluate()
        }
        // The evaluation above may have left "Error" on the display
        val current = display.toBigDecimalOrNull() ?: return
        operation = nextOperation
        pendingValue = current
        resultShown = true
    }

    fun evaluate() {
        // Nothing happens unless an operand and an operation are both pending and the display
        // parses as a number.
        val operand = pendingValue ?: return
        val op = operation ?: return
        entering = false
        val current = display.toBigDecimalOrNull() ?: return
        val result = try {
            when (op) {
                CalculatorModel.Operation.ADD -> operand.add(current)
                CalculatorModel.Operation.SUBTRACT -> operand.subtract(current)
                CalculatorModel.Operation.MULTIPLY -> operand.multiply(current)
                CalculatorModel.Operation.DIVIDE -> {
                    if (current.compareTo(BigDecimal.ZERO) == 0) {
                        throw ArithmeticException("Division by zero")
                    }
                    // Division keeps 10 decimal places, rounded HALF_UP, so 1 ÷ 3 gives
                    // 0.3333333333 before formatting.
                    operand.divide(current, 10, RoundingMode.HALF_UP)
                }
                else -> return
            }
        } catch (_: Exception) {
            // Any arithmetic failure, including division by zero, clears the pending operation;
            // the next digit replaces "Error".
            display = "Error"
            pendingValue = null
            operation = null
            resultShown = true
            return
        }
        // Neither pendingValue nor operation has been cleared yet at this point, so the entry
        // records the left operand, the operator, the right operand and the result.
        pendingValue?.let { leftOperand ->
            operation?.let { operator ->
                history.add(
                    CalculatorHistoryItem(
                        formatNumber(leftOperand),
                        operator,
                        formatNumber(current),
                        formatNumber(result),
                        System.currentTimeMillis(),
                    )
                )
                // History is capped at 20 entries by dropping the oldest one.
                if (history.size > 20) history.removeAt(0)
            }
        }
        display = formatNumber(result)
        pendingValue = null
        operation = null
        resultShown = true
    }

    fun deleteDigit() {
        entering = true
        // When only one character is left, the display becomes 0 rather than empty.
        display = if (display.length > 1) {
            display.dropLast(1)
        } else {
            "0"
        }
    }

    /**
     * Error is returned untouched. Other text is parsed and reformatted, and text that BigDecimal
     * rejects is shown as it is.
     */
    fun getFormattedDisplay(): String {
        var value = display
        if (value != "Error") {
            try {
                value = formatNumber(BigDecimal(value))
            } catch (_: Exception) {
                // Unparsable text is shown as it is
            }
        }
        return value
    }

    /**
     * Returns the plain, non-scientific string passed through trimTrailingZeros, so 1E+3 becomes
     * 1000 and, after evaluate, 2.50 becomes 2.5.
     */
    fun formatNumber(number: BigDecimal): String {
        if (number.abs() >= BigDecimal("0.0000001") &&
            number.abs() <= BigDecimal("10000000") &&
            (if (number.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else number.stripTrailingZeros()).scale() > 0
        ) {
            return trimTrailingZeros(number.toPlainString())
        }
        return trimTrailingZeros(number.toPlainString())
    }

    fun trimTrailingZeros(value: String): String {
        // Trims only text that has a decimal point and is not being typed: 1.500 becomes 1.5 and
        // 4.0 becomes 4, while a typed 1.50 stays as it is.
        return if (value.contains(".") && (!entering || resultShown)) {
            value.trimEnd('0').trimEnd('.')
        } else {
            value
        }
    }

    /**
     * Writes a constant int and none of the fields, so createFromParcel rebuilds a default state.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalculatorState> {
        override fun createFromParcel(parcel: Parcel): CalculatorState {
            return CalculatorState()
        }

        override fun newArray(size: Int): Array<CalculatorState?> {
            return arrayOfNulls(size)
        }
    }
}
