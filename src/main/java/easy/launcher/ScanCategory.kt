package easy.launcher

/** A titled group of create types on the scanner's main screen. */
data class ScanCategory(@JvmField val title: String, @JvmField val items: List<ScanTypeItem>)
