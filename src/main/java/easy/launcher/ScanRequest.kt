package easy.launcher

/** A tap on a create type of the scanner's main screen, with whether the user has premium. */
data class ScanRequest(@JvmField val type: BarcodeType, @JvmField val isPremium: Boolean)
