/*
 * Immutable value holding an email's type, recipient, optional copy lists, subject and body.
 */
package easy.launcher

internal data class Email(
    val type: Int,
    val address: String,
    val cc: List<String>? = null,
    val bcc: List<String>? = null,
    val subject: String? = null,
    val body: String? = null,
)
