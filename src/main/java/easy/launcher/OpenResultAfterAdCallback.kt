package easy.launcher

import android.content.Intent
import androidx.core.os.bundleOf
import easy.launcher.qrscanner.ScannerResultActivity
import easy.launcher.qrscanner.fragment.main.ScannerFragment

/** Opens the scanned code's result screen once the app-open ad shown before it is dismissed. */
class OpenResultAfterAdCallback(private val fragment: ScannerFragment, private val barcodeId: Long) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, ScannerResultActivity::class.java).putExtras(bundleOf("barcode_id" to barcodeId)))
    }
}
