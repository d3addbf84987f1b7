/*
 * A QR create form for a website address. title checks that the field is filled, trims the text
 * and validates it against Android's web URL pattern. It returns the address with a scheme, or
 * null after setting an error.
 */
package easy.launcher

import android.util.Patterns

class QrCreateUrlFragment : BaseBindingFragment<QrCreateUrlBinding>() {
    override val binding: QrCreateUrlBinding by viewBinding()

    // A web address; one without a scheme gets "https://".
    override val title: String?
        get() {
            if (!binding.url.checkRequired("Website address")) return null
            val url = binding.url.text.trim()
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                binding.url.error = "Invalid website address"
                return null
            }
            return if (Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(url)) url else "https://$url"
        }
}
