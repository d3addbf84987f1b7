/*
 * Turns the geo form into a geo: URI of latitude and longitude, or null after marking bad fields.
 * The coordinates can be typed or filled in from a map screen's result.
 */
package easy.launcher

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import easy.launcher.qrscanner.view.ContentInputLayout

class QrCreateGeoFragment : BaseBindingFragment<QrCreateGeoBinding>() {
    override val binding: QrCreateGeoBinding by lazy { ProxyInvoker(this, 18).invoke() as QrCreateGeoBinding }

    /** Opens ChooseOnMapActivity (the map button); the point chosen there fills the fields. */
    val chooseOnMap = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val point = result.data
        // Other result codes or a missing intent leave the fields as they were. An absent extra
        // gives 0.0.
        if (result.resultCode == Activity.RESULT_OK && point != null) {
            binding.latitude.text = point.getDoubleExtra("latitude", 0.0).toString()
            binding.longitude.text = point.getDoubleExtra("longitude", 0.0).toString()
        }
    }

    override val title: String?
        get() {
            // Both coordinates are checked before the null test, so both errors can show together.
            val latitude = coordinate(binding.latitude, "Latitude", 90.0)
            val longitude = coordinate(binding.longitude, "Longitude", 180.0)
            if (latitude == null || longitude == null) return null
            // BigDecimal keeps plain notation: 0.00001 prints as 1.0E-5 as a Double, but as
            // 0.000010 here.
            return "geo:${latitude.toBigDecimal().toPlainString()},${longitude.toBigDecimal().toPlainString()}"
        }

    private fun coordinate(field: ContentInputLayout, what: String, limit: Double): Double? {
        if (!field.checkRequired(what)) return null
        val value = field.text.trim().toDoubleOrNull()
        // Bounds are inclusive: 90 and -180 pass, while a latitude of 90.5 fails as invalid. Text
        // that is not a number fails too.
        if (value == null || value < -limit || value > limit) {
            field.error = "Invalid ${what.lowercase()}"
            return null
        }
        return value
    }
}
