package easy.launcher.allapps.hiddenapps

import androidx.room.RoomDatabase
import easy.launcher.HiddenAppsDao

/** Room database of the apps the user hid from the app list; its only table is "hidden_apps". */
abstract class HiddenAppsDatabase : RoomDatabase() {
    abstract fun hiddenAppsDao(): HiddenAppsDao
}
