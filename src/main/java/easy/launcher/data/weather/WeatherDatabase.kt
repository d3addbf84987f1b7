package easy.launcher.data.weather

import androidx.room.RoomDatabase
import easy.launcher.WeatherSettings

/** The "weather" database: the places the user saved. */
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun dao(): WeatherSettings
}
