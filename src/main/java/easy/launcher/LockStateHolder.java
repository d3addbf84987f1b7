/*
 * Builds a StateHolder over a fresh lock object and reports ExecutionContexts.DEFAULT as its
 * execution context.
 */
package easy.launcher;

public final class LockStateHolder implements ContextProvider {
    public final StateHolder currentState;

    public LockStateHolder() {
        Object lock = new Object();
        this.currentState = new StateHolder(lock);
    }

    @Override
    public final ExecutionContext getExecutionContext() {
        return ExecutionContexts.DEFAULT;
    }
}
