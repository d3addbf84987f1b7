package com.ralvolia.core.notifications.data

import androidx.room.RoomDatabase

/** Room access to the notification database, in the generated style of Room 2.7. */
class NotificationDao(@JvmField val database: RoomDatabase)
