package com.ralvolia.feature.mru.database.callback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.ralvolia.feature.mru.database.dao.MruDao

/**
 * Fills a newly created MRU database with the default apps (phone, messages, camera, browser), so
 * the most-used row is not empty before anything was launched.
 */
open class TopAppsCallback(private val context: Context) : RoomDatabase.Callback() {

    open fun getDefaultApps(): List<ComponentName> {
        val intents = listOf(
            Intent(Intent.ACTION_DIAL),
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
            Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA),
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")),
        )
        return intents.mapNotNull { intent ->
            val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
            // The chooser ("android" package) stands for no default app.
            info?.takeIf { it.packageName != "android" }?.let { ComponentName(it.packageName, it.name) }
        }.distinct()
    }

    override fun onCreate(connection: SQLiteConnection) {
        MruDao.insertDefaults(connection, getDefaultApps().map { it.flattenToString() }, System.currentTimeMillis())
    }
}
