/*
 * Wraps a single boolean in an immutable object that can be passed around.
 */
package easy.launcher;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
