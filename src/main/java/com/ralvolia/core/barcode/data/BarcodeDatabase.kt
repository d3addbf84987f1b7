package com.ralvolia.core.barcode.data

import androidx.room.RoomDatabase
import easy.launcher.BarcodeDao

/** Room database of the scanned and created codes. */
abstract class BarcodeDatabase : RoomDatabase() {
    abstract fun barcodeDao(): BarcodeDao
}
