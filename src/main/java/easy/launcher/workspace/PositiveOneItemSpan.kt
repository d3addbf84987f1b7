/*
 * Adapts an item-based span function to the index-based span callback a lazy grid expects, keeping
 * only currentLineSpan.
 */
package easy.launcher.workspace

import androidx.compose.foundation.lazy.grid.GridItemSpan as TimedValue
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as GridSpanScope

class PositiveOneItemSpan(
    private val getSpanFor: (GridSpanScope, Any?) -> TimedValue,
    private val items: List<Any?>,
) : (GridSpanScope, Int) -> TimedValue {
    override fun invoke(scope: GridSpanScope, index: Int): TimedValue {
        // An index outside items throws.
        val item = items[index]
        return TimedValue(getSpanFor(scope, item).currentLineSpan)
    }
}
