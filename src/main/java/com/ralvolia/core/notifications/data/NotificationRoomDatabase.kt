/*
 * Declares the Room database for notifications: notificationDao supplies its DAO, and a volatile
 * field keeps one shared instance.
 */
package com.ralvolia.core.notifications.data

import androidx.room.RoomDatabase

/** Room database "db_notification", shared through [instance]. */
abstract class NotificationRoomDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao

    companion object {
        @JvmField
        @Volatile
        var instance: NotificationRoomDatabase? = null
    }
}
