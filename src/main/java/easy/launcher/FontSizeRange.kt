package easy.launcher

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The sizes auto-sized text may take: it starts at maxSize and shrinks by step per overflowing
 * layout (SwitchLambda 1), never below minSize.
 */
data class FontSizeRange(val minSize: TextUnit, val maxSize: TextUnit, val step: TextUnit = 1.sp)
