package easy.launcher;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
            db.execSQL("CREATE TABLE IF NOT EXISTS `weather_location` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT, `country` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `rank` TEXT NOT NULL, `last_fetch` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `current_weather` (`location_id` TEXT NOT NULL, `dt` INTEGER NOT NULL, `temp` REAL, `feels_like` REAL, `weather_id` INTEGER, `description` TEXT, `icon` TEXT, PRIMARY KEY(`location_id`))");
        }
    }
}
