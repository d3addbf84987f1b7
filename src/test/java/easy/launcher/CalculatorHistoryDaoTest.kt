/*
 * Checks that calculations saved through CalculatorHistoryViewModel into an in-memory Room
 * database come back as one group per day, with the newest entry first. The view model is built on
 * the database's DAO, and its history flow is collected before anything is saved. Two items are
 * saved a second apart. The test then polls the main looper until both entries have arrived, and
 * compares group ids and entry strings.
 */
package easy.launcher

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import easy.launcher.calculator.data.CalculatorHistoryDatabase
import easy.launcher.calculator.model.CalculatorModel.Operation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculatorHistoryDaoTest {
    @Test
    fun savedResultsComeBackGroupedByDayNewestFirst() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CalculatorHistoryDatabase::class.java).build()
        val viewModel = CalculatorHistoryViewModel(CalculatorRepositoryHolder(db.historyDao() as CalculatorDatabase))
        // Starts a collector so the history flow has a subscriber for the whole test while the two
        // items are saved.
        viewModel.viewModelScope.launch { viewModel.history.collect {} }
        val now = System.currentTimeMillis()
        viewModel.onKeypadAction(CalculatorHistoryItem("12", Operation.ADD, "30", "42", now - 1000))
        viewModel.onKeypadAction(CalculatorHistoryItem("8", Operation.DIVIDE, "2", "4", now))
        // Room writes on its own threads; the history re-emits on the main looper.
        var tries = 0
        // Polls at most 50 times, 100 ms apart, so for about five seconds; because of the
        // short-circuit, tries is only counted after the entry check has failed.
        while (viewModel.history.value.sumOf { it.entries.size } < 2 && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The entry saved at now comes before the one saved at now - 1000, and both fall under the
        // single group id Today.
        assertEquals(
            listOf("Today" to listOf("8 ÷ 2 = 4", "12 + 30 = 42")),
            viewModel.history.value.map { group ->
                group.id to group.entries.map { CalculatorHistoryItem(it.firstOperand, it.operation, it.secondOperand, it.result, it.timestamp).toString() }
            },
        )
        db.close()
    }
}
