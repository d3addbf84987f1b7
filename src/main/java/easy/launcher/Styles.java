package easy.launcher;

/** Style resource ids that the code reads by name. */
public final class Styles {
    public static final int TextAppearance_Material3_TitleSmall = R.style.TextAppearance_Material3_TitleSmall;

    private Styles() {
    }
}
