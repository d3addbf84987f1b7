/*
 * Loads a saved record by the id in the extras and shows its kind, its text and a freshly drawn
 * picture. It also fills a row of buttons built from the actions list. show keeps the record and
 * the drawn bitmap in fields, which saveImage uses later, so saving does nothing until the record
 * has arrived. Each action's handler is given this activity and works through its lazily made
 * repository.
 */
package easy.launcher.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import easy.launcher.BarcodeRecord
import easy.launcher.BarcodeRepo
import easy.launcher.BaseActivity
import easy.launcher.R
import easy.launcher.ResultAction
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

    /**
     * Registered as a field because result launchers must exist before the activity starts. A
     * denial only shows a toast.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else Toast.makeText(this, R.string.toast_permission_required, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner_result)
        // A missing extra asks for id 0, and a null record leaves the screen empty. show may run
        // again whenever the record changes.
        viewModelLazy.value.barcode(intent.getLongExtra("barcode_id", 0L)).observe(this) { it?.let(::show) }
    }

    fun show(barcode: BarcodeRecord) {
        this.barcode = barcode
        findViewById<TextView>(R.id.qr_result_type).setText(ScannerCreateActivity.typeLabel(barcode.type))
        findViewById<TextView>(R.id.qr_result_text).text = barcode.text
        // Drawn at 512 pixels square each time; a record without colours falls back to black on
        // white.
        bitmap = QrCodes.encode(barcode.text, 512, barcode.primaryOption ?: Color.BLACK, barcode.secondaryOption ?: Color.WHITE)
        findViewById<ImageView>(R.id.qr_result_image).setImageBitmap(bitmap)
        val buttons = findViewById<LinearLayout>(R.id.qr_result_actions)
        // Cleared first so that a later emission replaces the buttons instead of adding a second
        // set.
        buttons.removeAllViews()
        actions(barcode).forEach { action ->
            buttons.addView(Button(this).apply {
                setText(action.label)
                setOnClickListener { action.handler(this@ScannerResultActivity) }
            })
        }
    }

    /** What can be done with [barcode]: open it (when its kind can be), copy, share, save the picture. */
    fun actions(barcode: BarcodeRecord): List<ResultAction> = listOfNotNull(
        if (repo.value.openIntent(barcode) != null) ResultAction(R.string.qr_open) { it.repo.value.open(barcode) } else null,
        ResultAction(R.string.qr_copy) { it.repo.value.copy(barcode) },
        ResultAction(R.string.qr_share) { it.repo.value.share(barcode) },
        ResultAction(R.string.qr_save_image) { it.saveImage() },
    )

    /** Before Android 10 writing to the pictures collection needs the storage permission. */
    fun saveImage() {
        // Q is API 29. In any other case, or once the permission is held, saving goes ahead
        // straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            onPermissionGranted()
        }
    }

    fun onPermissionGranted() {
        // Does nothing while no record has been shown, since bitmap is still null.
        bitmap?.let(repo.value::saveImage)
    }

    companion object {
        @JvmField val initMarker = 0
        @JvmField val stable = 0
    }
}
