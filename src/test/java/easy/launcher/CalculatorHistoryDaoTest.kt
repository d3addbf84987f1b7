package easy.launcher

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import easy.launcher.calculator.data.CalculatorHistoryDatabase
import easy.launcher.calculator.model.CalculatorModel.Operation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorHistoryDaoTest {
    @Test
    fun savedResultsComeBackAsHistoryItemsNewestFirst() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(), CalculatorHistoryDatabase::class.java
        ).allowMainThreadQueries().build()
        val dao = db.historyDao()
        dao.insert(CalculatorHistoryEntity(0, "12", "ADD", "30", "42", 1000L))
        dao.insert(CalculatorHistoryEntity(0, "8", "DIVIDE", "2", "4", 2000L))
        val items = FlowMapper(dao.getAll(), 2).first() as List<*>
        assertEquals(
            listOf(
                HistoryItemWithTimestamp(2, "8", Operation.DIVIDE, "2", "4", 2000L),
                HistoryItemWithTimestamp(1, "12", Operation.ADD, "30", "42", 1000L),
            ),
            items,
        )
        db.close()
    }
}
