package easy.launcher;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

/**
 * Kinds 0–3 cast source to a Comparator and build a new collection on every get. Any other kind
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
            case 1:
                return new SortedCollection((Comparator) this.source);
            case 2:
                return new com.google.common.collect.z0((Comparator) this.source);
            case 3:
                return ImmutableSortedMultiset.b((Comparator) this.source);
            default:
                return StreamsKt.asStream((Sequence) this.source);
        }
    }
}
