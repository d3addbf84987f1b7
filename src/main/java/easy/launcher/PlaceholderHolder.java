/*
 * A final class with no members besides its implicit public no-argument constructor.
 */
package easy.launcher;

public final class PlaceholderHolder {
}
