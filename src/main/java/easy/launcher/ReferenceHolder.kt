/*
 * Keeps a two-argument function as FunctionReferenceImpl, throwing ClassCastException otherwise.
 */
package easy.launcher

import kotlin.jvm.internal.FunctionReferenceImpl

abstract class ReferenceHolder(r:Function2<*,*,*>){
    @JvmField val reference:FunctionReferenceImpl=r as FunctionReferenceImpl
}
