/*
 * Copies selected R.string ids into static final fields of the same names, so code can refer to
 * them through this one class. Each field only holds the matching id; reading a string still needs
 * a resources lookup such as Context.getString.
 */
package easy.launcher;

/** String resource ids that the code reads by name (the app's R.string). */
public final class StringRes2 {
    public static final int action_open_with = R.string.action_open_with;
    public static final int adjust_event_launcher_set_as_default = R.string.adjust_event_launcher_set_as_default;
    public static final int admob_native = R.string.admob_native;
    /**
     * faq_url and privacy_policy_url hold resource ids, not the text itself; the text must be
     * looked up through resources.
     */
    public static final int faq_url = R.string.faq_url;
    public static final int privacy_policy_url = R.string.privacy_policy_url;
    public static final int settings = R.string.settings;
    public static final int slide_for_emergency = R.string.slide_for_emergency;
    public static final int spotlight_all_apps_close = R.string.spotlight_all_apps_close;
    public static final int spotlight_all_apps_search = R.string.spotlight_all_apps_search;
    public static final int spotlight_hotseat_all_apps = R.string.spotlight_hotseat_all_apps;
    public static final int spotlight_workspace_clock = R.string.spotlight_workspace_clock;
    public static final int spotlight_workspace_mru_apps = R.string.spotlight_workspace_mru_apps;
    public static final int spotlight_workspace_searchbar = R.string.spotlight_workspace_searchbar;
    public static final int toast_activity_not_found = R.string.toast_activity_not_found;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private StringRes2() {
    }
}
