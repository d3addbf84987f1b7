package easy.launcher;

/** Layout resource ids of the CPA rows that the code reads by name. */
public final class LayoutRes {
    public static final int layout_eet_cpa_category = R.layout.layout_eet_cpa_category;

    private LayoutRes() {
    }
}
