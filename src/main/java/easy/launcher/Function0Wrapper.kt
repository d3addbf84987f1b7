/*
 * Wraps a no-argument function so it can be called directly and compared by the function it holds.
 */
package easy.launcher

import kotlin.jvm.internal.FunctionAdapter

internal class Function0Wrapper(val function: () -> Unit) : EmptyMarker2, FunctionAdapter {
    operator fun invoke() {
        function()
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any object with both interfaces whose delegate equals the wrapped function,
        // which matches hashCode coming from that function.
        return other is EmptyMarker2 && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
