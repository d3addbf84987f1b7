/*
 * Flow that wraps each downstream collector in a ForwardingCollector and collects the upstream
 * through it, starting a new upstream collection on every collect call.
 */
package easy.launcher;

import com.ralvolia.core.network.ForwardingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
    public final Flow upstream;

    public WrappedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new ForwardingCollector(flowCollector), continuation);
        // Passes the suspension marker through so the caller suspends; otherwise the finished
        // collection reports Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
