/*
 * Reads every row of the location table, highest id first, and turns each row into a
 * SavedLocation. performBlocking runs the query on the calling thread, which waits for it to
 * finish.
 */
package easy.launcher

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import easy.launcher.data.weather.WeatherDatabase_Impl

/** The weather database's access: the saved places (the query of MultiLambda 7), newest first by id. */
class WeatherSettings(private val database: WeatherDatabase_Impl) {

    fun savedLocations(): List<SavedLocation> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM location ORDER BY id DESC").use { it.readLocations() }
    }

    private fun SQLiteStatement.readLocations(): List<SavedLocation> {
        // Columns are found by name rather than by position, so the column order that SELECT *
        // returns does not matter.
        val names = getColumnNames()
        val result = ArrayList<SavedLocation>()
        while (step()) {
            result += SavedLocation(
                getLong(names.indexOf("id")), getDouble(names.indexOf("latitude")), getDouble(names.indexOf("longitude")),
                getText(names.indexOf("city")), getText(names.indexOf("state")), getText(names.indexOf("country")),
            )
        }
        return result
    }
}
