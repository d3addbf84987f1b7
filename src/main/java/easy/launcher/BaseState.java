package easy.launcher;

/**
 * The supertype of `EmptyState`; it declares no members.
 */
public abstract class BaseState {
}
