/*
 * A single callback, apply, that takes no arguments and returns nothing.
 */
package easy.launcher;

public interface ApplyAction {
    void apply();
}
