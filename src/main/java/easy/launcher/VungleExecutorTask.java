/*
 * Runnable that uses its index to choose one of four static calls, each given the stored executor:
 * 0 calls AnalyticsClient.a, 1 and 2 call c and b on VungleThreadPoolExecutor, and any other index
 * calls a there.
 */
package easy.launcher;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class VungleExecutorTask implements Runnable {
    public final VungleThreadPoolExecutor executor;
    public final int index;

    public VungleExecutorTask(VungleThreadPoolExecutor vungleThreadPoolExecutor, int i) {
        this.index = i;
        this.executor = vungleThreadPoolExecutor;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AnalyticsClient.a(this.executor);
                return;
            case 1:
                VungleThreadPoolExecutor.c(this.executor);
                return;
            case 2:
                VungleThreadPoolExecutor.b(this.executor);
                return;
            // Indexes outside 0 to 2, including negative ones, end up here.
            default:
                VungleThreadPoolExecutor.a(this.executor);
        }
    }
}
