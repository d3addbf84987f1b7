package easy.launcher

/**
 * The text with its first character in upper case, such as "top stories" to "Top stories".
 */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercaseChar() }
