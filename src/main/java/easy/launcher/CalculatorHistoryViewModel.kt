package easy.launcher

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

open class CalculatorHistoryViewModel(private val holder: CalculatorRepositoryHolder) : ViewModelBase() {

    /**
     * Refreshes when calculator_history changes, starts as an empty list, and keeps the upstream
     * running 5 s after the last collector leaves.
     */
    val history =
        CalculatorHistoryFlow(
                FlowMapper(
                    QueryFlows.createFlow(
                        holder.dao.database,
                        false,
                        arrayOf("calculator_history"),
                        ValueFactory(18),
                    ), 2
                ), 0)
            .stateIn(
                scope = ScopeUtils.scopeOf(this),
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = listOf()
            )
}
