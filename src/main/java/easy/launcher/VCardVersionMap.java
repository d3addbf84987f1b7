/*
 * Maps VCardVersion constants to case numbers 1 to 3 by ordinal.
 */
package easy.launcher;

import ezvcard.VCardVersion;

/** Ordinal lookup table used by switches over {@link VCardVersion}. */
public abstract class VCardVersionMap {
    public static final int[] $SwitchMap$ezvcard$VCardVersion = new int[VCardVersion.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0 while the others still fill.
        try {
            $SwitchMap$ezvcard$VCardVersion[VCardVersion.V2_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ezvcard$VCardVersion[VCardVersion.V3_0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ezvcard$VCardVersion[VCardVersion.V4_0.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
