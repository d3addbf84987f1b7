/*
 * Re-exports StyleCatalog's primary and secondary text styles, read once when this class
 * initializes.
 */
package easy.launcher;

public abstract class TextStyleDefaults {
    public static final TextStyleSpec primaryStyle;

    public static final TextStyleSpec secondaryStyle;

    static {
        primaryStyle = StyleCatalog.primaryStyle;
        secondaryStyle = StyleCatalog.secondaryStyle;
    }
}
