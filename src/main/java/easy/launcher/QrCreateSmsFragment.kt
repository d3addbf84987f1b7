package easy.launcher

class QrCreateSmsFragment : BaseBindingFragment<QrCreateSmsBinding>() {

    override val binding: QrCreateSmsBinding by viewBinding()

    // Builds the SMS payload, or returns null when a field is invalid.
    override val title: String? get() {
        // Every check runs before returning, so all invalid fields show their errors together.
        var hasError = false
        if (binding.phone.text.isBlank()) {
            binding.phone.error = "Phone is required"
            hasError = true
        } else if (!StringUtils.isValidPhoneNumber(binding.phone.text)) {
            binding.phone.error = "Invalid phone number"
            hasError = true
        } else binding.phone.error = null
        if (binding.message.text.isBlank()) {
            binding.message.error = "Message is required"
            hasError = true
        } else binding.message.error = null

        if (hasError) return null

        // Fields are joined with colons: phone 123 and message hi give "SMSTO:123:hi".
        return "SMSTO:${binding.phone.text}:${binding.message.text}"
    }

}
