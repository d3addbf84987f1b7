/*
 * Wraps ListItemContent.INSTANCE in a composable lambda once, at class load, and exposes it as
 * ContentLambda for reuse.
 */
package easy.launcher;

public abstract class SwitchLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda ContentLambda;

    static {
        ListItemContent content = ListItemContent.INSTANCE;
        ContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-872279925, false, content);
    }
}
