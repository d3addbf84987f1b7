/*
 * Turns a stored code into user actions started from the owning activity: the clipboard, the share
 * sheet, an intent chosen by the code's type, and a PNG in the shared pictures collection. No
 * state is kept between calls. open relies on openIntent and does nothing when it yields null or
 * when starting the intent throws.
 */
package easy.launcher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat

/** What the result screen does with a code: copy, share, open it, and save its picture. */
class BarcodeRepo(@JvmField val activity: BaseActivity) {
    fun copy(barcode: BarcodeRecord) {
        // The clip's label is the format name. If the clipboard service is missing, nothing is
        // copied but the toast still shows.
        ContextCompat.getSystemService(activity, ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(barcode.format, barcode.text))
        Toast.makeText(activity, R.string.qr_copied, Toast.LENGTH_SHORT).show()
    }

    fun share(barcode: BarcodeRecord) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, barcode.text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * The intent that acts on the code: a web page, a call, a message, a place; null for a type
     * with nothing to open.
     */
    fun openIntent(barcode: BarcodeRecord): Intent? {
        val text = barcode.text
        return when (barcode.type) {
            BarcodeType.URL -> Intent(Intent.ACTION_VIEW, Uri.parse(text))
            // A bare number gets the tel: scheme, for example 555 becomes tel:555. Text that
            // already starts with tel:, in any case, is used as is.
            BarcodeType.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse(if (text.startsWith("tel:", true)) text else "tel:$text"))
            BarcodeType.GEO -> Intent(Intent.ACTION_VIEW, Uri.parse(text))
            BarcodeType.SMS -> {
                // SMS:number:message
                val parts = text.split(':', limit = 3)
                // The limit of 3 keeps colons inside the message: SMS:123:hi:there gives number
                // 123 and body hi:there. Missing parts become empty strings.
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + parts.getOrElse(1) { "" }))
                    .putExtra("sms_body", parts.getOrElse(2) { "" })
            }
            BarcodeType.EMAIL -> {
                val to = Regex("(?:MATMSG:TO:|mailto:)([^;?]*)", RegexOption.IGNORE_CASE).find(text)?.groupValues?.get(1) ?: text
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
            }
            else -> null
        }
    }

    fun open(barcode: BarcodeRecord) {
        val intent = openIntent(barcode) ?: return
        // Any exception from startActivity, such as having no app to handle the intent, is
        // swallowed.
        runCatching { activity.startActivity(intent) }
    }

    /** Saves [bitmap] to the pictures collection. */
    fun saveImage(bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "qr_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = activity.contentResolver
        // The current time in the name gives each save its own file. When insert returns null,
        // nothing is written and no toast shows.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(activity, R.string.qr_image_saved, Toast.LENGTH_SHORT).show()
    }
}
