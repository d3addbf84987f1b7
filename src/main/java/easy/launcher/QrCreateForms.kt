package easy.launcher

import easy.launcher.qrscanner.view.ContentInputLayout

/** Shows "[what] is required" on the field when it is blank; true when it is filled. */
fun ContentInputLayout.checkRequired(what: String): Boolean {
    val filled = text.isNotBlank()
    error = if (filled) null else "$what is required"
    return filled
}

/** Escapes the characters that separate fields in MECARD-style payloads (MATMSG, WIFI). */
fun String.escapeQrField(): String = replace(Regex("([\\\\;,:\"])"), "\\\\$1")
