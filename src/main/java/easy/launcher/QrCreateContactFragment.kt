/*
 * Builds a MECARD payload from the contact form, or returns null after marking a blank name as
 * required.
 */
package easy.launcher

class QrCreateContactFragment : BaseBindingFragment<QrCreateContactBinding>() {
    override val binding: QrCreateContactBinding by viewBinding()

    // A MECARD with the name and whichever of phone and email are given.
    override val title: String?
        get() {
            if (!binding.name.checkRequired("Name")) return null
            val card = StringBuilder("MECARD:N:").append(binding.name.text.trim().escapeQrField()).append(';')
            binding.phone.text.trim().takeIf { it.isNotEmpty() }?.let { card.append("TEL:").append(it.escapeQrField()).append(';') }
            binding.email.text.trim().takeIf { it.isNotEmpty() }?.let { card.append("EMAIL:").append(it.escapeQrField()).append(';') }
            // Each value is trimmed and escaped, and this extra ';' closes the card: name Ann with
            // phone 123 gives MECARD:N:Ann;TEL:123;;.
            return card.append(';').toString()
        }
}
