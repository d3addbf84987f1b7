package easy.launcher

/**
 * A scanned or created code: a row of the "barcodes" table. source is 0 for a scanned code and 1
 * for a created one; text is the encoded content, format the zxing format name; primaryOption and
 * secondaryOption are the foreground and background colours of a created code.
 */
data class BarcodeRecord(
    @JvmField val id: Long,
    @JvmField val source: Int,
    @JvmField val type: BarcodeType?,
    @JvmField val text: String,
    @JvmField val format: String,
    @JvmField val primaryOption: Int?,
    @JvmField val secondaryOption: Int?,
    @JvmField val created: Long = System.currentTimeMillis(),
)
