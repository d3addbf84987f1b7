/*
 * Abstract subtype of LauncherBase that adds no members of its own.
 */
package easy.launcher;

public abstract class LauncherBaseAdapter extends LauncherBase {}
