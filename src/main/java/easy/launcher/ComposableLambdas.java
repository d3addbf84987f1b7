package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The composable lambdas of the lowered screens: block remembered in the composition under key,
 * so that a recomposition updates it in place.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The lambda as the function type that the call site takes (Function2, Function3 ...). */
    @SuppressWarnings("unchecked")
    public static <T> T composable(int key, Composer composer, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Composer composer, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    @SuppressWarnings("unchecked")
    public static <T> T remember(int key, Composer composer, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

}
