/*
 * Defines the four calculator operations as a parcelable enum whose names are parsed back from
 * stored history.
 */
package easy.launcher.calculator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class CalculatorModel {
    @Parcelize
    enum class Operation: Parcelable {
        ADD,
        SUBTRACT,
        MULTIPLY,
        DIVIDE
    }
}
