/*
 * Exposes the calculator_history table as a StateFlow and saves new keypad lines into it through
 * the holder's DAO.
 */
package easy.launcher

import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class CalculatorHistoryViewModel(private val holder: CalculatorRepositoryHolder) : ViewModelBase() {

    /**
     * Room's createFlow re-runs readAll whenever calculator_history changes. The resulting state
     * stays shared for 5 seconds after the last subscriber leaves and starts as an empty list.
     */
    val history =
        CalculatorHistoryFlow(
                FlowMapper(
                    createFlow(
                        holder.dao.database,
                        false,
                        arrayOf("calculator_history"),
                        holder.dao::readAll,
                    ), 2
                ), 0)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = listOf()
            )

    /**
     * Saves a computed line of the keypad in calculator_history.
     */
    fun onKeypadAction(item: CalculatorHistoryItem) {
        viewModelScope.launch {
            // Id 0 is passed for the new row, and the operator is stored by its name.
            holder.dao.insert(
                CalculatorHistoryEntity(0, item.firstOperand, item.operator.name, item.secondOperand, item.result, item.timestamp)
            )
        }
    }
}
