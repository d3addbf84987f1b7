package easy.launcher;

/**
 * The type `LauncherBaseItem` implements; it declares no members.
 */
public interface LauncherItem {
}
