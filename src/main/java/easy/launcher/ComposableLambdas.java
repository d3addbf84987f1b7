package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * The composable lambdas of the lowered screens: block remembered in the composition under key,
 * so that a recomposition updates it in place.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Function2 composable(int key, Composer composer, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    public static Function2 remember(int key, Composer composer, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

}
