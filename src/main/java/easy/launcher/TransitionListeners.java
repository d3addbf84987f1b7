package easy.launcher;

import kotlin.jvm.functions.Function0;

/** Sets what a tour step runs when it starts. */
public final class TransitionListeners {
    private TransitionListeners() {
    }

    public static void setListener(TransitionBuilder builder, Function0 onStarted) {
        builder.listener = onStarted;
    }
}
