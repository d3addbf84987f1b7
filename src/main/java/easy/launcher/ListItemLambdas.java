/*
 * Wraps ListItemBodies.CONTENT in a composable lambda once, at class load, and keeps it in
 * ContentLambda for reuse.
 */
package easy.launcher;

public abstract class ListItemLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda ContentLambda;

    static {
        ListItemBodies content = ListItemBodies.CONTENT;
        // The int is the lambda's key and false is its tracked flag.
        ContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1017339055, false, content);
        ListItemBodies alternateContent = ListItemBodies.ALTERNATE_CONTENT;
        // Created but never stored.
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(28216856, false, alternateContent);
    }
}
