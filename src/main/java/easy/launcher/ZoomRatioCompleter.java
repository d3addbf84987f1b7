/*
 * Completer callback for a zoom request. It queues a runnable on the controller's executor that
 * receives the completer, the captured zoom value and a mode, then returns a label naming the
 * operation. Variant 0 queues mode 0, labelled setZoomRatio; any other variant queues mode 1,
 * labelled setLinearZoom.
 */
package easy.launcher;

public final class ZoomRatioCompleter implements CompleterCallback {
    public final int variant;
    public final ZoomController cameraControl;
    public final ZoomValue ratio;

    public ZoomRatioCompleter(ZoomController controller, ZoomValue value, int i) {
        this.variant = i;
        this.cameraControl = controller;
        this.ratio = value;
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b completer) {
        int i = this.variant;
        ZoomController controller = this.cameraControl;
        switch (i) {
            case 0:
                // Throws a NullPointerException before anything is queued if the controller is
                // null.
                controller.getClass();
                ((androidx.camera.core.impl.utils.executor.b) controller.executor).execute(new CompleterRunnable(controller, completer, this.ratio, 0));
                return "setZoomRatio";
            default:
                controller.getClass();
                ((androidx.camera.core.impl.utils.executor.b) controller.executor).execute(new CompleterRunnable(controller, completer, this.ratio, 1));
                return "setLinearZoom";
        }
    }
}
