/*
 * Holds one shared DefaultHolder instance, created when the class initializes.
 */
package easy.launcher;

public final class DefaultHolder extends DefaultBase {
    public static final DefaultHolder instance = new DefaultHolder();
}
