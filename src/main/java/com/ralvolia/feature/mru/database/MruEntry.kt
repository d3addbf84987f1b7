package com.ralvolia.feature.mru.database

/**
 * One launched app: its flattened component name, how often it was launched since the last daily
 * reset and when it was last launched (epoch milliseconds).
 */
data class MruEntry(
    @JvmField val componentName: String,
    @JvmField val launchCount: Int,
    @JvmField val lastLaunched: Long,
)
