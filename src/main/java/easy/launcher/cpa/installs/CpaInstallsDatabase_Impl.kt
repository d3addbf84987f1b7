/*
 * Implements Room's database hooks for a single table, cpa_install: there are no auto-migrations
 * or required specs, the invalidation tracker watches only that table, and the open delegate
 * receives this instance. The DAO is built on first access and then shared by every caller of
 * installDao.
 */
package easy.launcher.cpa.installs

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.CpaInstallDao
import easy.launcher.CpaInstallsDao
import easy.launcher.OpenHelperDelegate
import kotlin.reflect.KClass

class CpaInstallsDatabase_Impl : CpaInstallsDatabase() {
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps declare no shadow tables and no views.
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "cpa_install")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return OpenHelperDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Registers the DAO with an empty list of required type converters.
        map[CpaInstallDao::class] = emptyList()
        return map
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create only one
     * CpaInstallsDao.
     */
    private val daoLazy: Lazy<CpaInstallDao> = lazy { CpaInstallsDao(this) }

    override val installDao: CpaInstallDao
        get() = daoLazy.value

    override fun clearAllTables() {
        // Passing false tells Room the table has no foreign keys to handle while deleting.
        super.performClear(false, "cpa_install")
    }

    /**
     * Lets the open delegate start invalidation tracking on the opened connection.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
