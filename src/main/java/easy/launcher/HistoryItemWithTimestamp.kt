package easy.launcher

import easy.launcher.calculator.model.CalculatorModel.Operation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Wrapper class for history items with proper date/time formatting
 */
data class HistoryItemWithTimestamp(
    val id: Long,
    val firstOperand: String,
    val operation: Operation,
    val secondOperand: String,
    val result: String,
    val timestamp: Long,
    /**
     * The timestamp formatted as a date
     */
    val formattedDate: String = NoOpPolicy.formatRelativeDay(timestamp),
    /**
     * The timestamp formatted as a time (e.g., "3:45 PM")
     */
    val formattedTime: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timestamp))
)
