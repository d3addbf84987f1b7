package easy.launcher.qrscanner

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import easy.launcher.BarcodeType

/** Draws codes to bitmaps and reads them back from pictures, with zxing. */
object QrCodes {
    /** The QR code of [text], [size] pixels square, in the given colours. */
    @JvmStatic
    fun encode(text: String, size: Int, foreground: Int = Color.BLACK, background: Int = Color.WHITE): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 2))
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) foreground else background }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** The first code found in [bitmap], or null when it holds none. */
    @JvmStatic
    fun decode(bitmap: Bitmap): Result? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            null
        }
    }

    /** What a scanned code holds, from the form of its text. */
    @JvmStatic
    fun typeOf(result: Result): BarcodeType = when (ResultParser.parseResult(result).type) {
        ParsedResultType.URI -> BarcodeType.URL
        ParsedResultType.TEL -> BarcodeType.PHONE
        ParsedResultType.SMS -> BarcodeType.SMS
        ParsedResultType.EMAIL_ADDRESS -> BarcodeType.EMAIL
        ParsedResultType.ADDRESSBOOK -> BarcodeType.CONTACT
        ParsedResultType.WIFI -> BarcodeType.WIFI
        ParsedResultType.GEO -> BarcodeType.GEO
        ParsedResultType.CALENDAR -> BarcodeType.CALENDAR
        else -> BarcodeType.TEXT
    }
}
