package easy.launcher

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The sizes auto-sized text may take: it starts at maxSize and shrinks by step per overflowing
 * layout (SwitchLambda 1), never below minSize.
 */
data class FontSizeRange(val minSize: TextUnit, val maxSize: TextUnit, val step: TextUnit = 1.sp) {
    /** From sizes packed as Longs (TextUnits), as lowered code passes them (ComposeContentLambda 2). */
    constructor(minSize: Long, maxSize: Long) : this(TextUnits.unpack(minSize), TextUnits.unpack(maxSize))
}
