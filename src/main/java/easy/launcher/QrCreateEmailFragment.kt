/*
 * Builds a MATMSG payload from the email form, or null when the address is blank or not matched in
 * full by Android's email pattern.
 */
package easy.launcher

import android.util.Patterns

class QrCreateEmailFragment : BaseBindingFragment<QrCreateEmailBinding>() {
    override val binding: QrCreateEmailBinding by viewBinding()

    override val title: String?
        get() {
            if (!binding.email.checkRequired("Email")) return null
            val email = binding.email.text.trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.email.error = "Invalid email address"
                return null
            }
            // Only the address is trimmed. An empty subject or body still leaves empty SUB: and
            // BODY: fields.
            return "MATMSG:TO:${email.escapeQrField()};SUB:${binding.subject.text.escapeQrField()};BODY:${binding.body.text.escapeQrField()};;"
        }
}
