/*
 * Final LauncherAdapter implementation that declares no members of its own.
 */
package easy.launcher;

public final class NoOpAdapter implements LauncherAdapter {
}
