package com.ralvolia.core.barcode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.ralvolia.core.barcode.data.BarcodeStore
import easy.launcher.BarcodeRecord
import easy.launcher.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Saves and reads the scanner's codes. The history shows the scanned codes (index 0) or the created
 * ones (index 1).
 */
class BarcodeViewModel(@JvmField val store: BarcodeStore) : ViewModelBase() {
    @JvmField val selectedIndex = MutableStateFlow(0)

    @JvmField val history: LiveData<List<BarcodeRecord>> =
        combine(store.barcodes(), selectedIndex) { barcodes, index -> barcodes.filter { it.source == index } }.asLiveData()

    fun barcode(id: Long): LiveData<BarcodeRecord?> = store.barcode(id).asLiveData()

    /** Saves [barcode]; the LiveData gives its new id. */
    fun saveBarcode(barcode: BarcodeRecord): LiveData<Long> = liveData { emit(store.save(barcode)) }

    fun deleteBarcode(barcode: BarcodeRecord): LiveData<Unit> = liveData { emit(store.delete(barcode).let { }) }

    companion object {
        @JvmStatic
        fun onIndexChanged(viewModel: BarcodeViewModel, index: Int?) {
            if (index != null) viewModel.selectedIndex.value = index
        }
    }
}
