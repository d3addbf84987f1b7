/*
 * Turns a list index into the content type of the item at that index; an index outside items
 * throws IndexOutOfBoundsException.
 */
package easy.launcher.calculator.ui

import easy.launcher.HistoryItemWithTimestamp
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CalculatorHistoryItemsDefault3(
    private val contentType: Function1<HistoryItemWithTimestamp, Any?>,
    private val items: List<HistoryItemWithTimestamp>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
