/*
 * Room-backed launch history keyed by flattened component names. Launches are stored with the
 * wall-clock time, and names read back are parsed again, dropping any string that ComponentName
 * cannot parse.
 */
package com.ralvolia.feature.mru.repository

import android.content.ComponentName
import android.content.Context
import com.ralvolia.feature.mru.database.dao.MruDao
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.work.MruDatabaseWorker

class MruRepositoryImpl(context: Context, private val dao: MruDao) : MruRepository {
    /**
     * Each construction schedules both workers. Their KEEP policy leaves work that is already
     * queued untouched, so building another repository does not restart their timers.
     */
    init {
        MruDailyResetWorker.schedule(context)
        MruDatabaseWorker.schedule(context)
    }

    override suspend fun getTopApps(limit: Int): List<ComponentName> =
        dao.getTopApps(limit).mapNotNull { ComponentName.unflattenFromString(it.componentName) }

    override fun loadFromDatabase(limit: Int): List<ComponentName> =
        dao.getRecentApps(limit).mapNotNull { ComponentName.unflattenFromString(it.componentName) }

    override suspend fun insertOrIncrement(name: ComponentName) =
        dao.insertOrIncrement(name.flattenToString(), System.currentTimeMillis())

    override suspend fun removeFromDatabase(name: ComponentName) = dao.delete(name.flattenToString())

    override suspend fun resetLaunchCounts() = dao.resetLaunchCounts()
}
