/*
 * Singleton that exposes shared default insets, built by createSpec from zero values, and a
 * default shape.
 */
package easy.launcher;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final InsetValues defaultInsets = AnimationSpecs2.createSpec(0.0f, 0.0f, null, 7);
    public static final ShapeHolder defaultShape = new ShapeHolder();
}
