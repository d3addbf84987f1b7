package easy.launcher;

/** Resource ids of the home screen that the code reads by name. */
public final class LauncherResources {
    public static final int widget_corner_radius = R.dimen.widget_corner_radius;

    private LauncherResources() {
    }
}
