package easy.launcher;

import kotlin.jvm.functions.Function0;

/** A one-step spotlight's listener: when it has ended it runs the caller's dismiss action. */
public final class SingleTourCallback implements SpotlightListener {
    public final Function0 onDismiss;

    public SingleTourCallback(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onEnded() {
        onDismiss.invoke();
    }
}
