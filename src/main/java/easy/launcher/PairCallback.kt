package easy.launcher

import easy.launcher.qrscanner.view.ContentDateLayout

/** A one-argument callback over two captured values, its work picked by [kind]. */
class PairCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The date picker's choice (UTC ms of the day) becomes the date field's value.
            7 -> (first as ContentDateLayout).value = value as Long?
        }
    }
}
