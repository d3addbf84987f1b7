/*
 * Runnable that passes the stored controller to one of eleven static methods on
 * DTBAdMRAIDBannerController. Mode values 0 to 9 each choose a fixed method, and any other value
 * falls through to q.
 */
package easy.launcher;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class DtbBannerRunnable implements Runnable {
    public final int mode;
    public final DTBAdMRAIDBannerController controller;

    public DtbBannerRunnable(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, int i2) {
        this.mode = i2;
        this.controller = dTBAdMRAIDBannerController;
    }

    @Override
    public final void run() {
        // The mode is fixed at construction, so each run of an instance makes the same call. A
        // negative or out-of-range mode is not rejected; it takes the default branch.
        switch (this.mode) {
            case 0:
                DTBAdMRAIDBannerController.p(this.controller);
                return;
            case 1:
                DTBAdMRAIDBannerController.r(this.controller);
                return;
            case 2:
                DTBAdMRAIDBannerController.i(this.controller);
                return;
            case 3:
                DTBAdMRAIDBannerController.k(this.controller);
                return;
            case 4:
                DTBAdMRAIDBannerController.m(this.controller);
                return;
            case 5:
                DTBAdMRAIDBannerController.j(this.controller);
                return;
            case 6:
                DTBAdMRAIDBannerController.t(this.controller);
                return;
            case 7:
                DTBAdMRAIDBannerController.g(this.controller);
                return;
            case 8:
                DTBAdMRAIDBannerController.x(this.controller);
                return;
            case 9:
                DTBAdMRAIDBannerController.n(this.controller);
                return;
            default:
                DTBAdMRAIDBannerController.q(this.controller);
                return;
        }
    }
}
