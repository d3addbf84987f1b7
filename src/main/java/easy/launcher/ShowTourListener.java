package easy.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when the home tour has ended: clears the last step's message, then the end action. */
public final class ShowTourListener implements Function0<Unit> {
    public final SpotlightController controller;
    public final SpotlightView spotlightView;
    public final TourAction onComplete;
    public final int kind;

    public ShowTourListener(SpotlightController controller, SpotlightView spotlightView, TourAction onComplete, int kind) {
        this.controller = controller;
        this.spotlightView = spotlightView;
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        spotlightView.hide();
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
