package easy.launcher

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the calculator_history table. The operation is stored by its
 * CalculatorModel.Operation name.
 */
@Entity(tableName = "calculator_history")
data class CalculatorHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val firstOperand: String,
    val operation: String,
    val secondOperand: String,
    val result: String,
    val timestamp: Long,
)
