package easy.launcher

/** A code the scanner has just read: its text, zxing format name and kind. */
data class ScannedBarcode(@JvmField val text: String, @JvmField val format: String, @JvmField val type: BarcodeType)
