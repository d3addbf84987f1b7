/*
 * Work constraint controller for jobs that need a metered network: it claims work specs that
 * require NetworkType.METERED and judges network state from the trackers it is given.
 */
package easy.launcher;

import androidx.work.NetworkType;

public final class NetworkMeteredController extends androidx.work.impl.constraints.controllers.a {
    static {
        WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ValueNotifier trackers) {
        super(trackers);
    }

    @Override
    public final boolean c(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean e(Object value) {
        NetworkState state = (NetworkState) value;
        // True when the network is disconnected or not metered, meaning a metered-network
        // requirement is unmet.
        return !state.isConnected || !state.isMetered;
    }

    @Override
    public final int d() {
        return 7;
    }
}
