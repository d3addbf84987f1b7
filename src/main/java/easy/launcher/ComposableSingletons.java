package easy.launcher;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a lambdaOne;
    public static final androidx.compose.runtime.internal.a lambdaTwo;

    static {
        LambdaContent firstContent = LambdaContent.firstContent;
        // Both lambdas are built once when the class loads, so every use shares these two
        // instances.
        lambdaOne = new androidx.compose.runtime.internal.a(-1346105537, firstContent, false);
        LambdaContent secondContent = LambdaContent.secondContent;
        lambdaTwo = new androidx.compose.runtime.internal.a(-472742016, secondContent, false);
    }
}
