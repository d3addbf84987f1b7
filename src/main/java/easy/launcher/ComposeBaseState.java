/*
 * Abstract subtype of LauncherComponent that declares no members of its own.
 */
package easy.launcher;

public abstract class ComposeBaseState extends LauncherComponent {
}
