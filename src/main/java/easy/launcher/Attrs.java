package easy.launcher;

/** Theme attribute ids that the code reads by name. */
public final class Attrs {
    public static final int workspaceColorWidgetError = R.attr.workspaceColorWidgetError;
    public static final int workspaceColorOnWidgetError = R.attr.workspaceColorOnWidgetError;

    private Attrs() {
    }
}
