/*
 * Runs commands on a delegate Executor that depends on which constructor built the object; kind
 * records that choice and fallback holds the second argument.
 */
package easy.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Kind 0 lazily takes its Executor from a pool; kind 1 forwards to a given Executor and
 * reports a rejected task to the attached future.
 */
public final class FallbackExecutor implements Executor {
    public final int kind;
    public final Object fallback;
    public Executor delegate;

    public FallbackExecutor(KoinTask executorPool) {
        this.kind = 0;
        Preconditions3.checkNotNull(executorPool, "executorPool");
        this.fallback = executorPool;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                Executor executorToUse;
                // Locking on this makes concurrent first calls take one executor from the pool and
                // share it as the delegate; later calls only read it.
                synchronized (this) {
                    if (delegate == null) {
                        Executor executor = (Executor) SharedResources.acquire((ObjectPool) ((KoinTask) fallback).pool);
                        Executor current = delegate;
                        if (executor == null) {
                            throw new NullPointerException(ArrayChecks.format("%s.getObject()", current));
                        }
                        delegate = executor;
                    }
                    executorToUse = delegate;
                }
                // The command runs outside the lock, so a slow execute does not block other
                // callers.
                executorToUse.execute(command);
                break;
            default:
                // A rejected command is not thrown to the caller; the exception goes to k on the
                // fallback object instead.
                try {
                    delegate.execute(command);
                } catch (RejectedExecutionException e) {
                    ((com.google.common.util.concurrent.b) fallback).k(e);
                }
        }
    }

    /**
     * Kind 1 gets its delegate at construction and never changes it, so this path takes no lock.
     */
    public FallbackExecutor(Executor executor, com.google.common.util.concurrent.b async) {
        kind = 1;
        delegate = executor;
        fallback = async;
    }
}
