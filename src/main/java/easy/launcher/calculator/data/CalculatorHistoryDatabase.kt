/*
 * Room database for calculator history, exposing a single DAO accessor.
 */
package easy.launcher.calculator.data

import androidx.room.RoomDatabase
import easy.launcher.CalculatorHistoryDao

abstract class CalculatorHistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): CalculatorHistoryDao
}
