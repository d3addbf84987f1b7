package easy.launcher;

/** String resource ids that the code reads by name. */
public final class StringRes2 {
    public static final int admob_native = R.string.admob_native;
    public static final int slide_for_emergency = R.string.slide_for_emergency;

    private StringRes2() {
    }
}
