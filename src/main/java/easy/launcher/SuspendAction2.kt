/*
 * Abstract hook taking an Int, a ContinuationImpl and a callback; the suppressions permit naming
 * that internal type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package easy.launcher

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal abstract class SuspendAction2 {
    abstract fun perform(value: Int, continuation: ContinuationImpl, block: Function1<Any?, Any?>): Any?
}
