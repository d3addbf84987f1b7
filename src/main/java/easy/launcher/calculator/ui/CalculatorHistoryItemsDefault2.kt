/*
 * Turns a list index into the key of the item at that index, so index 2 gives key(items[2]); an
 * index outside items throws.
 */
package easy.launcher.calculator.ui

import easy.launcher.HistoryItemWithTimestamp
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CalculatorHistoryItemsDefault2(
    private val key: Function1<HistoryItemWithTimestamp, Any>,
    private val items: List<HistoryItemWithTimestamp>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
