package easy.launcher

import android.content.Intent
import easy.launcher.qrscanner.ScannerCreateActivity
import easy.launcher.qrscanner.ScannerResultActivity

/** A one-argument callback whose work [kind] picks, done on [target]. */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A created code was saved: open it on the result screen in place of the form.
            14 -> {
                val activity = target as ScannerCreateActivity
                activity.startActivity(Intent(activity, ScannerResultActivity::class.java).putExtra("barcode_id", value as Long))
                activity.finish()
            }
        }
        return Unit
    }
}
