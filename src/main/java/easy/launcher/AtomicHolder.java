/*
 * Pairs a value source with an AtomicReference slot that starts out null, so values can be swapped
 * in atomically.
 */
package easy.launcher;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final ValueSource source;
    public final AtomicReference pending;

    public AtomicHolder(ValueSource valueSource) {
        this.source = valueSource;
        this.pending = new AtomicReference(null);
    }
}
