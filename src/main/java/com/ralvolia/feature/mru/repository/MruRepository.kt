package com.ralvolia.feature.mru.repository

import android.content.ComponentName

/** The launch history behind the most-used apps row. */
interface MruRepository {
    /** The most launched apps, at most [limit]. */
    suspend fun getTopApps(limit: Int): List<ComponentName>

    /** The most recently launched apps, at most [limit]; blocking, so called off the main thread. */
    fun loadFromDatabase(limit: Int): List<ComponentName>

    suspend fun insertOrIncrement(name: ComponentName)

    suspend fun removeFromDatabase(name: ComponentName)

    /** Starts a new day of launch counting. */
    suspend fun resetLaunchCounts()
}
