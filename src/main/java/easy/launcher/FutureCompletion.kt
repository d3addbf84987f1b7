package easy.launcher

import androidx.work.impl.g
import java.util.concurrent.ExecutionException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * The runnable that completes the continuation when the future is completed,
 * or cancels the continuation when the future was cancelled.
 */
class FutureCompletion(
    val future: ObservableFuture,
    val continuation: CancellableContinuation<Any?>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
        } else {
            continuation.resumeWith(
                try {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    Result.success(g.b(future))
                } catch (e: ExecutionException) {
                    Result.failure(e.cause!!) // unwrap original cause from ExecutionException
                }
            )
        }
    }
}
