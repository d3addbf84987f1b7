package easy.launcher;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvolia.core.weather.database.WeatherSchema;

/**
 * Room migrations of the app's databases; [id] picks the migration. 11: the home screen weather
 * cache from version 3 to 4, whose tables are rebuilt in the version 4 schema (the cache is
 * fetched again).
 */
public final class IndexedMigration extends Migration {
    public final int id;

    public IndexedMigration(int startVersion, int endVersion, int id) {
        super(startVersion, endVersion);
        this.id = id;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        if (id == 11) {
            db.execSQL("DROP TABLE IF EXISTS `weather_location`");
            db.execSQL("DROP TABLE IF EXISTS `current_weather`");
            db.execSQL(WeatherSchema.CREATE_LOCATION);
            db.execSQL(WeatherSchema.CREATE_CURRENT_WEATHER);
        }
    }
}
