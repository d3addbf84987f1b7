/*
 * Empty abstract base type with no members or behavior.
 */
package easy.launcher;

public abstract class BaseLauncherType {
}
