/*
 * Builds a tel: URI from the phone form, or null after marking a blank or rejected number. The
 * check sees the text as typed, while the URI gets it trimmed.
 */
package easy.launcher

class QrCreatePhoneFragment : BaseBindingFragment<QrCreatePhoneBinding>() {
    override val binding: QrCreatePhoneBinding by viewBinding()

    override val title: String?
        get() {
            if (!binding.phone.checkRequired("Phone")) return null
            if (!StringUtils.isValidPhoneNumber(binding.phone.text)) {
                binding.phone.error = "Invalid phone number"
                return null
            }
            return "tel:${binding.phone.text.trim()}"
        }
}
