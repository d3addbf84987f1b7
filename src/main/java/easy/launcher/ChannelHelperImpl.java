/*
 * Adapts a gRPC ManagedChannelImpl to the load balancer helper API. The getters hand out the
 * channel's logger, scheduled executor and synchronization context. The other three methods must
 * be called from inside that context and check this first; two of them then queue work on it, and
 * the third creates a subchannel.
 */
package easy.launcher;

import io.grpc.ConnectivityState;
import io.grpc.internal.ManagedChannelImpl;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelHelperImpl extends BalancerHelper {
   public GlyphData subchannel;
   public final ManagedChannelImpl channel;

   public ChannelHelperImpl(ManagedChannelImpl channel) {
      this.channel = channel;
   }

   @Override
   public final Alignment2 getAttributes() {
      return this.channel.channelLogger;
   }

   @Override
   public final ScheduledExecutorService getScheduledExecutor() {
      return this.channel.scheduledExecutor;
   }

   @Override
   public final SchedulerHandle getSyncContext() {
      return this.channel.syncContext;
   }

   @Override
   public final void drainPendingCalls() {
      ManagedChannelImpl channel = this.channel;
      // Fails unless called from the channel's sync context, before any task is created.
      channel.syncContext.throwIfNotInThisSynchronizationContext();
      IndexedRunnable task = new IndexedRunnable(this, 29);
      channel.syncContext.execute(task);
   }

   @Override
   public final void updateBalancingState(ConnectivityState newState, BalancingPicker newPicker) {
      ManagedChannelImpl channel = this.channel;
      channel.syncContext.throwIfNotInThisSynchronizationContext();
      // Null checks run before the task is queued, so a null argument fails in the caller and not
      // later inside the task.
      Checks.checkNotNull(newState, "newState");
      Checks.checkNotNull(newPicker, "newPicker");
      IndexedTask task = new IndexedTask(this, 6, newPicker, newState);
      channel.syncContext.execute(task);
   }

   @Override
   public final IntArrayUtil newStream(LifecycleHolder args) {
      ManagedChannelImpl channel = this.channel;
      channel.syncContext.throwIfNotInThisSynchronizationContext();
      // A terminated channel gets no new subchannel; the check fails instead of building one.
      Checks.checkState(!channel.terminated, "Channel is being terminated");
      return new ManagedSubchannel(channel, args);
   }
}
