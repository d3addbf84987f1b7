package easy.launcher;

/** Layout resource ids that the code reads by name. */
public final class LayoutIds3 {
    public static final int workspace_native_ad_medium = R.layout.workspace_native_ad_medium;

    private LayoutIds3() {
    }
}
