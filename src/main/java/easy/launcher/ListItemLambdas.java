package easy.launcher;

public abstract class ListItemLambdas {

    public static final androidx.compose.runtime.internal.a ContentLambda;

    static {
        ListItemBodies content = ListItemBodies.CONTENT;
        // Built once at class init and shared by every use of the content slot.
        ContentLambda = new androidx.compose.runtime.internal.a(1017339055, content, false);
        ListItemBodies alternateContent = ListItemBodies.ALTERNATE_CONTENT;
        // Created but never stored.
        new androidx.compose.runtime.internal.a(28216856, alternateContent, false);
    }
}
