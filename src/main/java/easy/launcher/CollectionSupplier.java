package easy.launcher;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

/**
 * Kind 0 casts source to a Comparator and builds a new map on every get. Any other kind
 * casts source to a Sequence and wraps it as a stream.
 */
public final class CollectionSupplier implements Supplier {
    public final Object source;
    public final int kind;

    public CollectionSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new TreeMap((Comparator) this.source);
            default:
                return StreamsKt.asStream((Sequence) this.source);
        }
    }
}
