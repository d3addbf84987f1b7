/*
 * Builds the scanner's host screen by hand from its layout and places the main fragment in its
 * container. It then wires the create button and the premium banner to that fragment. The banner
 * container's visibility follows the fragment's billing state, so the fragment must be found
 * before any listener or observer is set.
 */
package easy.launcher.qrscanner

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ralvolia.core.iap.ui.PremiumBannerView
import easy.launcher.BaseActivity
import easy.launcher.MainClickListener
import easy.launcher.QrScannerBindingImpl
import easy.launcher.R
import easy.launcher.ViewClickListener
import easy.launcher.qrscanner.fragment.main.MainFragment

/**
 * The QR scanner's start screen: its main fragment, the premium banner (for users without premium)
 * and the create button.
 */
class ScannerMainActivity : BaseActivity() {
    @JvmField var binding: QrScannerBindingImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because setContentView attaches the root below.
        val root = layoutInflater.inflate(R.layout.activity_scanner_main, null)
        val binding = QrScannerBindingImpl(
            null, root, root.findViewById<MaterialButton>(R.id.create_qr_code), root.findViewById<PremiumBannerView>(R.id.premium_banner_view),
            root.findViewById<FrameLayout>(R.id.premium_banner_view_container), root.findViewById<MaterialToolbar>(R.id.toolbar),
        )
        this.binding = binding
        setContentView(root)
        // Added only on a fresh start, and commitNow makes the lookup below find it. On recreation
        // the restored fragment is found instead, so the cast holds in both cases.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.qr_scanner_container, MainFragment()).commitNow()
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.qr_scanner_container) as MainFragment
        binding.createQrCode.setOnClickListener(MainClickListener(fragment, 1))
        fragment.adFreeViewModel.isAdFree.observe(this) { premium ->
            binding.premiumBannerViewContainer.visibility = if (premium) View.GONE else View.VISIBLE
        }
        binding.premiumBannerView.setOnClickListener(ViewClickListener(11, fragment, binding.premiumBannerViewContainer))
    }
}
