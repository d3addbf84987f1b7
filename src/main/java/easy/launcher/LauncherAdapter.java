package easy.launcher;

/**
 * The type `NoOpAdapter` implements; it declares no members.
 */
public interface LauncherAdapter {
}
