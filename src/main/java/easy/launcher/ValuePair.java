/*
 * Either value may be null; with no equals or hashCode overrides, pairs compare by identity.
 */
package easy.launcher;

/** Simple pair of first/second values. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
