/*
 * Abstract subclass of LauncherComponent adding no members.
 */
package easy.launcher;

public abstract class LauncherBaseComponent extends LauncherComponent {}
