package easy.launcher.qrscanner

import android.os.Bundle
import easy.launcher.BaseActivity
import easy.launcher.R
import easy.launcher.qrscanner.fragment.main.MainFragment

/** The QR scanner's start screen, holding its main fragment. */
class ScannerMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner_main)
        setTitle(R.string.qr_scanner_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.qr_scanner_container, MainFragment()).commit()
        }
    }
}
