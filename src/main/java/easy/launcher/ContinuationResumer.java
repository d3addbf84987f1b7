/*
 * Adapts a cancellable coroutine continuation to the ResumableTask callbacks. resume resumes it
 * with the shared Companion.c success value. complete does the same when given no throwable, and
 * otherwise resumes with a failed Result.
 */
package easy.launcher;

import io.ktor.utils.io.ByteChannel.Slot.Companion;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationResumer implements ResumableTask {
    public final CancellableContinuationImpl continuation;

    public ContinuationResumer(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void complete(Throwable th) {
        Continuation continuation = getContinuation();
        Object result;
        if (th == null) {
            TaskResults.INSTANCE.getClass();
            // A null throwable counts as success and takes the same value that resume uses.
            result = Companion.c;
        } else {
            Result.Companion companion = Result.Companion;
            // createFailure wraps th, so the suspended caller sees it thrown at its resume point.
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        continuation.resumeWith(result);
    }

    public final Continuation getContinuation() {
        return this.continuation;
    }

    @Override
    public final void resume() {
        Continuation continuation = getContinuation();
        TaskResults.INSTANCE.getClass();
        continuation.resumeWith(Companion.c);
    }
}
