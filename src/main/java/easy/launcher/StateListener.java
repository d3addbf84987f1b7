/*
 * Connectivity state callback whose type selects one of three behaviors over untyped target and
 * listener objects. Type 0 forwards each state to the listener and then to the target holder's own
 * callback. Type 1 records the state on a gate and forwards it unless the gate is paused. Any
 * other type drives a pick-first balancer, turning each state into a picker and publishing it
 * through the balancer's helper.
 */
package easy.launcher;

import io.grpc.ConnectivityState;

public final class StateListener implements SubchannelStateCallback {
    public final int type;
    public final Object target;
    public final Object listener;

    public StateListener(int type, Object target, Object listener) {
        this.type = type;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onStateChange(ConnectivityInfo state) {
        switch (this.type) {
            case 0:
                ((SubchannelStateCallback) this.listener).onStateChange(state);
                ((SubchannelHolder) this.target).stateCallback.onStateChange(state);
                return;
            case 1: {
                StateGate gate = (StateGate) this.target;
                gate.lastState = state;
                // The state is stored even while paused, so lastState always holds the newest
                // state.
                if (!gate.paused) {
                    ((SubchannelStateCallback) this.listener).onStateChange(state);
                }
                return;
            }
            default: {
                PickFirstBalancer balancer = (PickFirstBalancer) this.target;
                ConnectivityState newState = state.state;
                // SHUTDOWN states are ignored entirely.
                if (newState != ConnectivityState.SHUTDOWN) {
                    ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
                    OnBackPressedRegistrar helper = balancer.helper;
                    // Name re-resolution is requested on both TRANSIENT_FAILURE and IDLE.
                    if (newState == connectivityState || newState == ConnectivityState.IDLE) {
                        helper.refreshNameResolution();
                    }
                    // While the balancer is already in TRANSIENT_FAILURE, CONNECTING is dropped so
                    // the failure picker stays in place. IDLE requests a reconnect without
                    // publishing a picker or changing currentState.
                    if (balancer.currentState == connectivityState) {
                        if (newState == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (newState == ConnectivityState.IDLE) {
                            balancer.requestConnection();
                            return;
                        }
                    }
                    int ordinal = newState.ordinal();
                    ComposableLambdas subchannel = (ComposableLambdas) this.listener;
                    PickerBase picker;
                    // In gRPC's ConnectivityState order, ordinals 0 to 3 are CONNECTING, READY,
                    // TRANSIENT_FAILURE and IDLE. SHUTDOWN was filtered out above.
                    switch (ordinal) {
                        case 3:
                            picker = new ConnectionRequestPicker(balancer, subchannel);
                            break;
                        case 0:
                            picker = new FixedPicker(PickOutcome.NO_RESULT);
                            break;
                        case 1:
                            picker = new FixedPicker(PickOutcome.withSubchannel(subchannel, null));
                            break;
                        case 2:
                            picker = new FixedPicker(PickOutcome.withError(state.status));
                            break;
                        default:
                            throw new IllegalArgumentException("Unsupported state:" + newState);
                    }
                    // currentState is updated before the picker is published, so the
                    // TRANSIENT_FAILURE check sees the new value on the next call.
                    balancer.currentState = newState;
                    helper.updateBalancingState(newState, picker);
                }
                return;
            }
        }
    }
}
