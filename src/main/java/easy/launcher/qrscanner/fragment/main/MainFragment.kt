package easy.launcher.qrscanner.fragment.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ralvolia.core.barcode.viewmodel.BarcodeViewModel
import com.ralvolia.core.iap.AdFreeViewModel
import easy.launcher.ActionInvoker
import easy.launcher.BarcodeRecord
import easy.launcher.BarcodeType
import easy.launcher.ComposeContentLambda
import easy.launcher.MainClickListener
import easy.launcher.MultiCallback
import easy.launcher.PagesAdapter
import easy.launcher.R
import easy.launcher.ScanCategory
import easy.launcher.ScanRequest
import easy.launcher.ScanTypeItem
import easy.launcher.ScannerMainBinding
import easy.launcher.ScannedBarcode
import easy.launcher.qrscanner.QrCodes
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.ScannerResultActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The scanner's main screen: scan a code in a picture, create a code of any type, and the history
 * of scanned and created codes.
 */
class MainFragment : Fragment(), MainScreenActions {
    @JvmField val viewModelLazy: Lazy<BarcodeViewModel> = viewModel<BarcodeViewModel>()

    /** Premium unlocks the social type; it follows the billing state. */
    @JvmField var isPremium = false

    /** The billing state, shared with the activity, which hides its premium banner for premium users. */
    val adFreeViewModel: AdFreeViewModel by activityViewModel()

    @JvmField
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) scanImage(uri)
        }

    /** The tabs and their pages: scan, create and history. */
    @JvmField var binding: ScannerMainBinding? = null
    private var pages: List<View> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScannerMainBinding.inflate(inflater, container, false)
        this.binding = binding
        pages = listOf(R.layout.qr_page_scan, R.layout.qr_page_create, R.layout.qr_page_history)
            .map { inflater.inflate(it, binding.pager, false) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.pager.offscreenPageLimit = pages.size - 1
        binding.pager.adapter = PagesAdapter(pages)
        // A tab opens its page; a swiped-to page selects its tab.
        binding.bottomNavigation.setOnItemSelectedListener(MultiCallback(binding, 0))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        val (scanPage, createPage, historyPage) = pages
        scanPage.findViewById<View>(R.id.qr_scan_image).setOnClickListener(MainClickListener(this, 0))
        // The create types under their category titles, 16 dp around and 4 dp apart (ComposeContentLambda 10).
        val categories = categories()
        createPage.findViewById<ComposeView>(R.id.qr_create_types).setContent {
            MaterialTheme { ComposeContentLambda(10, categories, this@MainFragment).invoke(currentComposer, 0) }
        }
        historyPage.findViewById<RadioGroup>(R.id.qr_history_tabs).setOnCheckedChangeListener { _, checked ->
            BarcodeViewModel.onIndexChanged(viewModelLazy.value, if (checked == R.id.qr_history_created) 1 else 0)
        }
        viewModelLazy.value.history.observe(viewLifecycleOwner) { showHistory(it) }
        adFreeViewModel.isAdFree.observe(viewLifecycleOwner) { isPremium = it }
    }

    /** Reads the code in the picture at [uri], saves it and opens it; a toast when there is none. */
    fun scanImage(uri: Uri) {
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        val result = bitmap?.let(QrCodes::decode)
        if (result == null) {
            Toast.makeText(requireContext(), R.string.qr_not_found, Toast.LENGTH_SHORT).show()
            return
        }
        val scanner = childFragmentManager.findFragmentById(R.id.qr_live_scanner) as ScannerFragment
        scanner.onScanned(ScannedBarcode(result.text, result.barcodeFormat.name, QrCodes.typeOf(result)))
    }

    fun openResult(barcodeId: Long) {
        startActivity(Intent(requireContext(), ScannerResultActivity::class.java).putExtra("barcode_id", barcodeId))
    }

    /** The create types, social needing premium. */
    fun categories(): List<ScanCategory> = listOf(
        ScanCategory(getString(R.string.qr_create), BarcodeType.entries.map { ScanTypeItem(it, it == BarcodeType.SOCIAL) }),
    )

    /** The main action: create a plain text code. */
    fun onActionButtonClick() = onScanTypeClick(ScanTypeItem(BarcodeType.TEXT, false))

    override fun onScanTypeClick(item: ScanTypeItem) {
        val request = ScanRequest(item.type, isPremium)
        // A premium-only type opens its form for premium users and offers premium to the others.
        if (item.premiumOnly) {
            ActionInvoker(this, 10, view, request).invoke()
            return
        }
        startActivity(Intent(requireContext(), ScannerCreateActivity::class.java).putExtra("type", request.type))
    }

    /** Shows the history again, for the tab that is selected. */
    fun refreshContent() {
        viewModelLazy.value.history.value?.let(::showHistory)
    }

    private fun showHistory(barcodes: List<BarcodeRecord>) {
        val list = pages.getOrNull(2)?.findViewById<LinearLayout>(R.id.qr_history_list) ?: return
        list.removeAllViews()
        barcodes.forEach { barcode ->
            list.addView(TextView(requireContext()).apply {
                text = barcode.text
                maxLines = 2
                setPadding(0, 24, 0, 24)
                setOnClickListener { openResult(barcode.id) }
            })
        }
    }
}
