package easy.launcher

/** A create type on the scanner's main screen; premiumOnly types need premium. */
data class ScanTypeItem(@JvmField val type: BarcodeType, @JvmField val premiumOnly: Boolean)
