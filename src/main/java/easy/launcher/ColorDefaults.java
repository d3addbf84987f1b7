/*
 * Holds one shared four-component default color constant, built once at class load.
 */
package easy.launcher;

public abstract class ColorDefaults {
    public static final Vector4 defaultColor = new Vector4(0.1f, 0.1f, 0.0f, 1.0f);

    public ColorDefaults() {
    }
}
