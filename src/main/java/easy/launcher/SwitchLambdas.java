package easy.launcher;

public abstract class SwitchLambdas {

    public static final androidx.compose.runtime.internal.a ContentLambda;

    static {
        ListItemContent content = ListItemContent.INSTANCE;
        // Built once at class init and shared by every use.
        ContentLambda = new androidx.compose.runtime.internal.a(-872279925, content, false);
    }
}
