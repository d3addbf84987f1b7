package easy.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a tour step that has no target (the whole screen dimmed): the message of an earlier step
 * is cleared. Kind 1 is the home tour's opening step, kind 0 a one-step spotlight's.
 */
public final class TourStepListener implements Function0<Unit> {
    public final SpotlightView spotlightView;
    public final SpotlightController controller;
    public final int kind;

    public TourStepListener(SpotlightController controller, SpotlightView spotlightView) {
        this(spotlightView, controller, 1);
    }

    public TourStepListener(SpotlightView spotlightView, SpotlightController controller, int kind) {
        this.spotlightView = spotlightView;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        spotlightView.hide();
        return Unit.INSTANCE;
    }
}
