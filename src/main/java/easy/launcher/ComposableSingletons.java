/*
 * Builds two Compose lambda singletons once, at class initialization, by wrapping the shared
 * LambdaContent instances firstContent and secondContent, so callers reuse the same lambdaOne and
 * lambdaTwo objects.
 */
package easy.launcher;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaOne;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaTwo;

    static {
        LambdaContent firstContent = LambdaContent.firstContent;
        lambdaOne = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1346105537, false, firstContent);
        LambdaContent secondContent = LambdaContent.secondContent;
        lambdaTwo = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-472742016, false, secondContent);
    }
}
