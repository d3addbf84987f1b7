/*
 * Immutable pair of Kotlin one-argument functions exposed through ListenerProvider, stored as
 * given without null checks and returned unchanged by the two getters.
 */
package easy.launcher;

import kotlin.jvm.functions.Function1;

public final class ListenerPair implements ListenerProvider {
    public final Function1 firstListener;
    public final Function1 secondListener;

    public ListenerPair(Function1 firstListener, Function1 secondListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    @Override
    public final Function1 getFirstListener() {
        return this.firstListener;
    }

    @Override
    public final Function1 getSecondListener() {
        return this.secondListener;
    }
}
