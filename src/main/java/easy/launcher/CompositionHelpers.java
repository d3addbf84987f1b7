package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Sets a value on the current layout node of an inlined layout (Compose's Updater), for lowered
 * Kotlin (ComposeContentLambda 2).
 */
public final class CompositionHelpers {
    private CompositionHelpers() {}

    /** Sets value through block when the node is new or the value changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Sets the node's compound key hash (the caller has checked that it is new). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void applyKeyHash(int keyHash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, block);
    }
}
