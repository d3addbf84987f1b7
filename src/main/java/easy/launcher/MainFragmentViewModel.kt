package easy.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralvolia.core.barcode.data.BarcodeStore
import easy.launcher.BarcodeRecord
import easy.launcher.ScannedBarcode
import easy.launcher.ViewModelBase

/** Keeps what the scanner reads. */
class MainFragmentViewModel(@JvmField val store: BarcodeStore) : ViewModelBase() {
    /** Saves [barcode] as a scanned code; the LiveData gives its id. */
    fun saveScanned(barcode: ScannedBarcode): LiveData<Long> = liveData {
        emit(store.save(BarcodeRecord(0L, 0, barcode.type, barcode.text, barcode.format, null, null)))
    }
}
