package easy.launcher;

/** Font resource ids. */
public final class FontRes {
    private FontRes() {}

    public static final int exo_2 = R.font.exo_2;
}
