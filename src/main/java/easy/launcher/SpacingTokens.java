/*
 * Holds a single static spacing value, set to 4 when the class loads.
 */
package easy.launcher;

public abstract class SpacingTokens {
    public static final float spacing;

    static {
        spacing = 4;
    }
}
