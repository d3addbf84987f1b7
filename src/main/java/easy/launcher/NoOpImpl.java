/*
 * Final ComponentFactory implementation with no members of its own.
 */
package easy.launcher;

public final class NoOpImpl implements ComponentFactory {
}
