/*
 * Wraps a CoroutineScope, reusing its context, and reports an infinite Duration as its timeout.
 * The skip and delay callbacks do nothing, so no timing event changes its state.
 */
package easy.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.time.Duration;

import kotlinx.coroutines.CoroutineScope;

public final class InfiniteScope implements TimeSource2, CoroutineScope {
   public final CoroutineScope scope;
   public final long timeout;

   public InfiniteScope(CoroutineScope scope) {
      this.scope = scope;
      // This holds Duration's raw long encoding of INFINITE, not a count of milliseconds.
      this.timeout = Duration.Companion.getINFINITE_UwyO8pc();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

   @Override
   public final long getTimeout() {
      return this.timeout;
   }

   @Override
   public final void onSkip(long timeSnapshotMs) {
   }

   @Override
   public final void onDelay(long timeSnapshotMs) {
   }
}
