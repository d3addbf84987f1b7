package easy.launcher;

/**
 * The supertype of `LauncherBaseAdapter`; it declares no members.
 */
public abstract class LauncherBase {
}
