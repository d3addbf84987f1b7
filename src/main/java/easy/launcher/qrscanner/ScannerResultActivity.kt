package easy.launcher.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import easy.launcher.BarcodeRecord
import easy.launcher.BarcodeRepo
import easy.launcher.BaseActivity
import easy.launcher.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A saved code ("barcode_id" extra): its kind, text and picture, with copy, share, open and save
 * image.
 */
class ScannerResultActivity : BaseActivity() {
    @JvmField val viewModelLazy: Lazy<BarcodeViewModel> = viewModel<BarcodeViewModel>()
    @JvmField val repo = lazy { BarcodeRepo(this) }
    @JvmField var barcode: BarcodeRecord? = null
    @JvmField var bitmap: Bitmap? = null

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else Toast.makeText(this, R.string.toast_permission_required, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner_result)
        viewModelLazy.value.barcode(intent.getLongExtra("barcode_id", 0L)).observe(this) { it?.let(::show) }
        findViewById<Button>(R.id.qr_result_copy).setOnClickListener { barcode?.let(repo.value::copy) }
        findViewById<Button>(R.id.qr_result_share).setOnClickListener { barcode?.let(repo.value::share) }
        findViewById<Button>(R.id.qr_result_open).setOnClickListener { barcode?.let(repo.value::open) }
        findViewById<Button>(R.id.qr_result_save_image).setOnClickListener { saveImage() }
    }

    fun show(barcode: BarcodeRecord) {
        this.barcode = barcode
        findViewById<TextView>(R.id.qr_result_type).setText(ScannerCreateActivity.typeLabel(barcode.type))
        findViewById<TextView>(R.id.qr_result_text).text = barcode.text
        bitmap = QrCodes.encode(barcode.text, 512, barcode.primaryOption ?: Color.BLACK, barcode.secondaryOption ?: Color.WHITE)
        findViewById<ImageView>(R.id.qr_result_image).setImageBitmap(bitmap)
        findViewById<View>(R.id.qr_result_open).visibility = if (repo.value.openIntent(barcode) != null) View.VISIBLE else View.GONE
    }

    /** Before Android 10 writing to the pictures collection needs the storage permission. */
    fun saveImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            onPermissionGranted()
        }
    }

    fun onPermissionGranted() {
        bitmap?.let(repo.value::saveImage)
    }

    companion object {
        @JvmField val initMarker = 0
        @JvmField val stable = 0
    }
}
