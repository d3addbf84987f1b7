package easy.launcher

/**
 * Puts a space before each capital that follows a lower-case letter or digit: "NewsList" gives
 * "News List".
 */
fun String.spaceBetweenCapitals(): String = replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")
