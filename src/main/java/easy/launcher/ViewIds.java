package easy.launcher;

/**
 * View ids by name, as the binding classes look them up; each is the id aapt gives the view.
 */
public abstract class ViewIds {
    public static int all_apps_app_bar = R.id.all_apps_app_bar;
    public static int all_apps_close = R.id.all_apps_close;
    public static int all_apps_toolbar = R.id.all_apps_toolbar;
    public static int launcher_apps_fragment_view = R.id.launcher_apps_fragment_view;
}
