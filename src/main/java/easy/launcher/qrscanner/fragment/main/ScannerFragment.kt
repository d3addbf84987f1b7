/*
 * Runs the camera view while the fragment is resumed and turns its first decoded code into a
 * ScannedBarcode for onScanned, which also receives picture scans from MainFragment. Camera
 * permission is asked for at most once per visit, tracked by permissionAsked, which onStop clears.
 * The feedback object lives from onCreateView to onDestroyView. binding is nulled there, so
 * startScanning checks it before use.
 */
package easy.launcher.qrscanner.fragment.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import easy.launcher.FragmentScannerBinding
import easy.launcher.MainFragmentViewModel
import easy.launcher.ScannedBarcode
import easy.launcher.SwitchLambda2
import easy.launcher.qrscanner.QrCodes
import easy.launcher.qrscanner.ScanFeedback
import org.koin.android.ext.android.getKoin

/**
 * The live scanner: the camera's picture, read until a code is found; the code is saved and
 * opened on the result screen.
 */
class ScannerFragment : Fragment() {
    @JvmField var binding: FragmentScannerBinding? = null
    @JvmField var feedback: ScanFeedback? = null
    @JvmField val viewModelLazy: Lazy<MainFragmentViewModel> = lazy { getKoin().get<MainFragmentViewModel>() }

    private var permissionAsked = false

    /**
     * If the grant arrives while the fragment is not resumed, the next onResume starts scanning,
     * because the permission is then held.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted && isResumed) startScanning()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        feedback = ScanFeedback(requireContext())
        return FragmentScannerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
        } else if (!permissionAsked) {
            permissionAsked = true
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        binding?.barcodeView?.pause()
        super.onPause()
    }

    override fun onStop() {
        permissionAsked = false
        super.onStop()
    }

    override fun onDestroyView() {
        feedback?.release()
        binding = null
        super.onDestroyView()
    }

    private fun startScanning() {
        val barcodeView = binding?.barcodeView ?: return
        barcodeView.resume()
        // decodeSingle delivers one result, so each resume scans for a single code.
        barcodeView.decodeSingle { result ->
            onScanned(ScannedBarcode(result.text, result.barcodeFormat.name, QrCodes.typeOf(result.result)))
        }
    }

    /** Saves the code; then beeps, stops the camera, logs the scan and opens it (SwitchLambda2 3). */
    fun onScanned(barcode: ScannedBarcode) {
        viewModelLazy.value.saveScanned(barcode).observe(this) { barcodeId -> SwitchLambda2(3, this, barcode).invoke(barcodeId) }
    }
}
