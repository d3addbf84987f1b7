/*
 * A one-argument function object that ignores its input and always returns null.
 */
package easy.launcher.calculator.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object CalculatorHistoryItemsDefault1 : Lambda<Void?>(1), Function1<Any?, Void?> {
    override operator fun invoke(item: Any?) = null
}
