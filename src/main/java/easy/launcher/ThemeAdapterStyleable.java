/*
 * Styleable attribute arrays for shape and text appearance, each paired with index constants into
 * it. A TypedArray read with one of these arrays is indexed by these constants; for example,
 * ThemeAdapterTextAppearance_android_textColor = 3 picks the fourth entry. The constants hold only
 * while the arrays keep this exact order.
 */
package easy.launcher;

public abstract class ThemeAdapterStyleable {
    /**
     * Six shape attributes, indexed 0 through 5 as cornerFamily, cornerSize, then the bottom-left,
     * bottom-right, top-left and top-right corner sizes.
     */
    public static int[] ThemeAdapterShapeAppearance = {2130969026, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036};
    /**
     * Sixteen text attributes: indices 0 through 13 are the android-namespaced ones, and 14 and 15
     * are fontFamily and lineHeight outside that namespace.
     */
    public static int[] ThemeAdapterTextAppearance = {16842901, 16842902, 16842903, 16842904, 16843105, 16843106, 16843107, 16843108, 16843692, 16843958, 16843959, 16844144, 16844159, 16844165, 2130969265, 2130969698};
    public static int ThemeAdapterShapeAppearance_cornerFamily = 0;
    public static int ThemeAdapterShapeAppearance_cornerSize = 1;
    public static int ThemeAdapterShapeAppearance_cornerSizeBottomLeft = 2;
    public static int ThemeAdapterShapeAppearance_cornerSizeBottomRight = 3;
    public static int ThemeAdapterShapeAppearance_cornerSizeTopLeft = 4;
    public static int ThemeAdapterShapeAppearance_cornerSizeTopRight = 5;
    public static int ThemeAdapterTextAppearance_android_textSize = 0;
    public static int ThemeAdapterTextAppearance_android_typeface = 1;
    public static int ThemeAdapterTextAppearance_android_textStyle = 2;
    public static int ThemeAdapterTextAppearance_android_textColor = 3;
    public static int ThemeAdapterTextAppearance_android_shadowColor = 4;
    public static int ThemeAdapterTextAppearance_android_shadowDx = 5;
    public static int ThemeAdapterTextAppearance_android_shadowDy = 6;
    public static int ThemeAdapterTextAppearance_android_shadowRadius = 7;
    public static int ThemeAdapterTextAppearance_android_fontFamily = 8;
    public static int ThemeAdapterTextAppearance_android_letterSpacing = 9;
    public static int ThemeAdapterTextAppearance_android_fontFeatureSettings = 10;
    public static int ThemeAdapterTextAppearance_android_fontVariationSettings = 11;
    public static int ThemeAdapterTextAppearance_android_lineHeight = 12;
    public static int ThemeAdapterTextAppearance_android_textFontWeight = 13;
    public static int ThemeAdapterTextAppearance_fontFamily = 14;
    public static int ThemeAdapterTextAppearance_lineHeight = 15;
}
