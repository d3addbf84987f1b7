package easy.launcher

/**
 * Hands the calculator history DAO to CalculatorHistoryViewModel.
 */
class CalculatorRepositoryHolder(@JvmField val dao: CalculatorDatabase)
