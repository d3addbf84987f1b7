/*
 * Pairs a mutable state holder with a coroutine context so it can act as a produce-state scope.
 * Value reads and writes pass straight to the wrapped holder.
 */
package easy.launcher;

import kotlin.coroutines.CoroutineContext;

public final class ScopedStateWrapper implements ProduceStateScope, MutableStateHolder {

    public final CoroutineContext coroutineContext;

    public final MutableStateHolder delegate;

    public ScopedStateWrapper(MutableStateHolder mutableState, CoroutineContext scope) {
        this.coroutineContext = scope;
        this.delegate = mutableState;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}
