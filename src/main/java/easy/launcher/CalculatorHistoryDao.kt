/*
 * Declares the calculator history queries for Room: a flow of all rows, newest first, and a single
 * insert returning the new row id.
 */
package easy.launcher

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CalculatorHistoryDao {
    @Query("SELECT * FROM calculator_history ORDER BY timestamp DESC")
    fun getAll(): Flow<List<CalculatorHistoryEntity>>

    @Insert
    suspend fun insert(entity: CalculatorHistoryEntity): Long
}
