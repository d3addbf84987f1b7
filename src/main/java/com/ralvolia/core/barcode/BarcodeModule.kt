package com.ralvolia.core.barcode

import android.app.Application
import androidx.room.Room
import com.ralvolia.core.barcode.data.BarcodeDatabase
import com.ralvolia.core.barcode.data.BarcodeStore
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import easy.launcher.MainFragmentViewModel
import org.koin.dsl.module

/**
 * Koin definitions of the QR scanner: the codes database, its DAO, the store over it, and a new
 * BarcodeViewModel (or scanner view model) for each screen that asks.
 */
@JvmField
val barcodeModule = module {
    single { Room.databaseBuilder(get<Application>(), BarcodeDatabase::class.java, "barcodes").build() }
    single { get<BarcodeDatabase>().barcodeDao() }
    single { BarcodeStore(get()) }
    factory { BarcodeViewModel(get()) }
    factory { MainFragmentViewModel(get()) }
}
