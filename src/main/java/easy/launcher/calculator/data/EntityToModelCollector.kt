/*
 * Adapts a flow of stored history rows into a flow of display items, with one mapped list per
 * emission.
 */
package easy.launcher.calculator.data

import easy.launcher.CalculatorHistoryEntity
import easy.launcher.HistoryItemWithTimestamp
import easy.launcher.calculator.model.CalculatorModel
import kotlinx.coroutines.flow.FlowCollector

class EntityToModelCollector(@JvmField val downstream: FlowCollector<List<HistoryItemWithTimestamp>>) :
   FlowCollector<List<CalculatorHistoryEntity>> {
    override suspend fun emit(value: List<CalculatorHistoryEntity>) {
        // Order and size are kept, and an empty list emits an empty list. A stored operation must
        // match a constant name exactly, for example DIVIDE; otherwise valueOf throws and the emit
        // fails.
        downstream.emit(
            value.map { entity ->
                HistoryItemWithTimestamp(
                    entity.id,
                    entity.firstOperand,
                    CalculatorModel.Operation.valueOf(entity.operation),
                    entity.secondOperand,
                    entity.result,
                    entity.timestamp
                )
            }
        )
    }
}
