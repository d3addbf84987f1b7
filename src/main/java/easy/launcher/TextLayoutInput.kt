package easy.launcher

import androidx.compose.ui.unit.LayoutDirection

/**
 * Input for text layout.
 */
data class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<*>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamilyResolver,
    val constraints: Constraints
)
