package easy.launcher;

/** String resource ids of the image viewer. */
public final class LibraryStrings {
    public static int library_name = R.string.library_name;

    private LibraryStrings() {
    }
}
