/*
 * Stateless DefaultValueProvider exposed through one shared instance.
 */
package easy.launcher;

public final class DefaultProvider implements DefaultValueProvider {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
