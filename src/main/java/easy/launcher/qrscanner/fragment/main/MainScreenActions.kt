package easy.launcher.qrscanner.fragment.main

import easy.launcher.ScanTypeItem

/** What the scanner's main screen offers: creating a code of a type. */
interface MainScreenActions {
    fun onScanTypeClick(item: ScanTypeItem)
}
