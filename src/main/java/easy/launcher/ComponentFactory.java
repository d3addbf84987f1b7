package easy.launcher;

/**
 * The type `NoOpImpl` implements; it declares no members.
 */
public interface ComponentFactory {
}
