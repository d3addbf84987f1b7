package easy.launcher;

/**
 * The type `DefaultHooks` implements; it declares no members.
 */
public interface Hooks {
}
