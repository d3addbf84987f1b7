/*
 * Room database exposing one DAO, which CpaInstallsDatabase_Impl supplies lazily.
 */
package easy.launcher.cpa.installs

import androidx.room.RoomDatabase
import easy.launcher.CpaInstallDao

abstract class CpaInstallsDatabase : RoomDatabase() {

    abstract val installDao: CpaInstallDao
}
