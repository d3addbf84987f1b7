/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package easy.launcher;

public abstract class EmptyAbstractBase {
}
