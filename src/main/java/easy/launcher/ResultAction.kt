package easy.launcher

import androidx.annotation.StringRes
import easy.launcher.qrscanner.ScannerResultActivity

/** A button of the result screen: its label and what it does to the screen's code. */
class ResultAction(@JvmField @StringRes val label: Int, @JvmField val handler: Function1<ScannerResultActivity, Unit>)
