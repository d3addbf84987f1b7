/*
 * Records one calculator step as operands, operator, result text and timestamp, and prints it as
 * an equation such as "2 × 3 = 6". writeToParcel and CREATOR must write and read the fields in the
 * same order.
 */
package easy.launcher

import android.os.Parcel
import android.os.Parcelable

import easy.launcher.calculator.model.CalculatorModel.Operation

data class CalculatorHistoryItem(
    val firstOperand: String,
    val operator: Operation,
    val secondOperand: String,
    val result: String,
    val timestamp: Long
) : Parcelable {
    override fun toString(): String {
        // With no else branch, this when compiles only if it covers every Operation value.
        val operatorSymbol = when (operator) {
            Operation.ADD -> "+"
            Operation.SUBTRACT -> "-"
            Operation.MULTIPLY -> "×"
            Operation.DIVIDE -> "÷"
        }
        return "$firstOperand $operatorSymbol $secondOperand = $result"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstOperand)
        // Operation is written as a Parcelable, so CREATOR needs its class loader to read it back.
        parcel.writeParcelable(operator, flags)
        parcel.writeString(secondOperand)
        parcel.writeString(result)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalculatorHistoryItem> {
        override fun createFromParcel(parcel: Parcel): CalculatorHistoryItem {
            // Fields are read in write order; a null string becomes "0" and a null operator
            // becomes ADD.
            return CalculatorHistoryItem(
                firstOperand = parcel.readString() ?: "0",
                operator = parcel.readParcelable(Operation::class.java.classLoader)
                    ?: Operation.ADD,
                secondOperand = parcel.readString() ?: "0",
                result = parcel.readString() ?: "0",
                timestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CalculatorHistoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
