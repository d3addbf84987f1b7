package easy.launcher;

/** Drawable resource ids that the code reads by name. */
public final class Drawables {
    public static final int ic_outline_phone_24 = R.drawable.ic_outline_phone_24;

    private Drawables() {
    }
}
