/*
 * Pairs annotated text with the offset mapping for its transformation.
 */
package easy.launcher

internal data class TransformedText(
    val text: AnnotatedText,
    val offsetMapping: OffsetMapping
)
