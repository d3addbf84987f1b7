package easy.launcher.calculator

import androidx.room.Room
import easy.launcher.CalculatorDatabase
import easy.launcher.CalculatorHistoryViewModel
import easy.launcher.CalculatorRepositoryHolder
import easy.launcher.calculator.data.CalculatorHistoryDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the calculator: the history database, its DAO holder and the history view
 * model that CalculatorActivity resolves.
 */
@JvmField
val calculatorModule = module {
    single { Room.databaseBuilder(androidContext(), CalculatorHistoryDatabase::class.java, "calculator_history.db").build() }
    single { CalculatorRepositoryHolder(get<CalculatorHistoryDatabase>().historyDao() as CalculatorDatabase) }
    viewModel { CalculatorHistoryViewModel(get()) }
}
