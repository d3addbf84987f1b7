/*
 * Gives indexed byte access plus a size for any byte source.
 */
package easy.launcher;

public interface ByteSequence {
    byte byteAt(int index);

    int size();
}
