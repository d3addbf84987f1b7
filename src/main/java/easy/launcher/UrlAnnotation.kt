/*
 * Text annotation that tags a span of text with a URL string.
 */
package easy.launcher

data class UrlAnnotation(val url: String) : TextAnnotation
