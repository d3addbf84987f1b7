package easy.launcher.qrscanner.fragment.main

import easy.launcher.BarcodeType

/** What the scanner's main screen offers: creating a code of a type. */
interface MainScreenActions {
    fun onScanTypeClick(type: BarcodeType)
}
