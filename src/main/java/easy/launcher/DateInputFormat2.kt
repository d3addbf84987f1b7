/*
 * Pairs a date pattern with its delimiter and derives the bare pattern.
 */
package easy.launcher

data class DateInputFormat2(
    val patternWithDelimiters: String,
    val delimiter: Char,
) {
    /**
     * For example, "dd/MM/yyyy" with '/' gives "ddMMyyyy".
     */
    val pattern: String = patternWithDelimiters.replace(delimiter.toString(), "")

    override fun toString(): String =
        "DateInputFormat(patternWithDelimiters=$patternWithDelimiters, delimiter=$delimiter)"
}
