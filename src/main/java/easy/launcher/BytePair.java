/*
 * Immutable holder that pairs two byte arrays under one reference.
 */
package easy.launcher;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
