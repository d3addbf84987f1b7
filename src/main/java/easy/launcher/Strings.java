package easy.launcher;

import androidx.compose.runtime.Composer;

/**
 * Closes the replace group just filled and opens the next one under key, giving that group's
 * remembered value (the composer's empty marker when nothing is remembered yet).
 */
public final class Strings {
    private Strings() {
    }

    public static Object nextGroup(Composer composer, boolean isNode, int key) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }
}
