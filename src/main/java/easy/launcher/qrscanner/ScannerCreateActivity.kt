/*
 * Opens a create form chosen by the "type" extra, lets the user pick the code's two colours, and
 * on Create turns what the form builds into a saved record. The type is read once in onCreate and
 * then drives both the heading, through typeLabel, and the form fragment, through formFor. save
 * later finds that fragment again by its container id, so the form must be in place before the
 * button can work. The colours live in two LiveData fields that the colour binding is handed and
 * that save reads when it builds the record.
 */
package easy.launcher.qrscanner

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import easy.launcher.BarcodeRecord
import easy.launcher.BarcodeType
import easy.launcher.BaseActivity
import easy.launcher.BaseBindingFragment
import easy.launcher.QrCreateCalendarFragment
import easy.launcher.QrCreateContactFragment
import easy.launcher.QrCreateEmailFragment
import easy.launcher.QrCreateGeoFragment
import easy.launcher.QrCreatePhoneFragment
import easy.launcher.QrCreateSmsFragment
import easy.launcher.QrCreateSocialFragment
import easy.launcher.QrCreateTextFragment
import easy.launcher.QrCreateUrlFragment
import easy.launcher.QrCreateWifiFragment
import easy.launcher.R
import easy.launcher.DispatchLambda
import easy.launcher.DispatchingFunction0
import easy.launcher.QrColors
import easy.launcher.QrColorsBinding
import easy.launcher.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The create form of the QR type in the "type" extra. Create saves the code the form builds, in
 * the chosen colours, and opens it on the result screen.
 */
class ScannerCreateActivity : BaseActivity() {
    /**
     * Resolved through Koin on the first read of value, which happens in save.
     */
    @JvmField val viewModelLazy: Lazy<BarcodeViewModel> = viewModel<BarcodeViewModel>()
    @JvmField var barcodeType: BarcodeType = BarcodeType.TEXT

    /** Foreground and background colours of the code. */
    @JvmField val primaryOption = MutableLiveData(Color.BLACK)
    @JvmField val secondaryOption = MutableLiveData(Color.WHITE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null extra falls back to TEXT, so the screen always has a form to show.
        barcodeType = intent.getSerializableExtra("type") as BarcodeType? ?: BarcodeType.TEXT
        setContentView(R.layout.activity_scanner_create)
        findViewById<TextView>(R.id.qr_create_heading).setText(typeLabel(barcodeType))
        DispatchingFunction0(23, QrColorsBinding.bind(findViewById(R.id.qr_create_colors)), QrColors(primaryOption, secondaryOption)).invoke()
        // Only on a fresh start. After recreation the fragment manager restores the form itself,
        // and replacing it would drop what the user typed. commitNow makes the form findable at
        // once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.qr_create_container, formFor(barcodeType)).commitNow()
        }
        findViewById<Button>(R.id.qr_create_save).setOnClickListener { save() }
    }

    /** Saves what the form builds; a form with an invalid field builds nothing and shows why. */
    fun save() {
        val form = supportFragmentManager.findFragmentById(R.id.qr_create_container) as BaseBindingFragment<*>
        // A null title is how a form reports an invalid field, so nothing is saved. Surrounding
        // spaces are dropped before saving.
        val title = form.title?.trim() ?: return
        val barcode = BarcodeRecord(0L, 1, barcodeType, title, "QR_CODE", primaryOption.value, secondaryOption.value)
        viewModelLazy.value.saveBarcode(barcode).observe(this, ObserverAdapter(DispatchLambda(this, 14), 11))
    }

    companion object {
        /**
         * The when has one branch per BarcodeType and no else, so a new type will not compile
         * until it is given a form here.
         */
        @JvmStatic
        fun formFor(type: BarcodeType): Fragment = when (type) {
            BarcodeType.TEXT -> QrCreateTextFragment()
            BarcodeType.URL -> QrCreateUrlFragment()
            BarcodeType.PHONE -> QrCreatePhoneFragment()
            BarcodeType.SMS -> QrCreateSmsFragment()
            BarcodeType.EMAIL -> QrCreateEmailFragment()
            BarcodeType.CONTACT -> QrCreateContactFragment()
            BarcodeType.WIFI -> QrCreateWifiFragment()
            BarcodeType.GEO -> QrCreateGeoFragment()
            BarcodeType.CALENDAR -> QrCreateCalendarFragment()
            BarcodeType.SOCIAL -> QrCreateSocialFragment()
        }

        /**
         * Also used by the result screen. The parameter is nullable so that a record without a
         * type still gets a label: null and TEXT both map to qr_type_text, while URL, for example,
         * maps to qr_type_url.
         */
        @JvmStatic
        fun typeLabel(type: BarcodeType?): Int = when (type) {
            BarcodeType.URL -> R.string.qr_type_url
            BarcodeType.PHONE -> R.string.qr_type_phone
            BarcodeType.SMS -> R.string.qr_type_sms
            BarcodeType.EMAIL -> R.string.qr_type_email
            BarcodeType.CONTACT -> R.string.qr_type_contact
            BarcodeType.WIFI -> R.string.qr_type_wifi
            BarcodeType.GEO -> R.string.qr_type_geo
            BarcodeType.CALENDAR -> R.string.qr_type_calendar
            BarcodeType.SOCIAL -> R.string.qr_type_social
            BarcodeType.TEXT, null -> R.string.qr_type_text
        }
    }
}
