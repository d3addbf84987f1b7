/*
 * Concrete BaseState subclass that adds no fields or methods of its own.
 */
package easy.launcher;

public final class EmptyState extends BaseState {
}
