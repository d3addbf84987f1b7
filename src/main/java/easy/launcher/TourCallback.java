package easy.launcher;

import kotlin.jvm.functions.Function0;

/** The home tour's listener: when the tour has ended it runs the tour's end action. */
public final class TourCallback implements SpotlightListener {
    public final Function0 onEnd;

    public TourCallback(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onEnded() {
        onEnd.invoke();
    }
}
