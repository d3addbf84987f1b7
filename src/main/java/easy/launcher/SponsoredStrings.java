package easy.launcher;

/** The sponsored posts' string resource ids that the code reads by name. */
public final class SponsoredStrings {
    public static final int admob_native_spoco = R.string.admob_native_spoco;

    private SponsoredStrings() {
    }
}
