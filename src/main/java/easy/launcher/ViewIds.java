/*
 * Copies generated R.id values into static int fields named after their views, so code can read an
 * id by its layout name through one class. Each field is assigned when the class is first
 * initialized. None is final, so code can reassign a field.
 */
package easy.launcher;

/**
 * View ids by name, as the binding classes look them up; each is the id aapt gives the view.
 */
public abstract class ViewIds {
    public static int all_apps_app_bar = R.id.all_apps_app_bar;
    public static int all_apps_close = R.id.all_apps_close;
    public static int all_apps_toolbar = R.id.all_apps_toolbar;
    public static int compose_view = R.id.compose_view;
    public static int featured_image = R.id.featured_image;
    public static int toolbar_title = R.id.toolbar_title;
    public static int progress_bar = R.id.progress_bar;
    public static int bottom_actions_bar = R.id.bottom_actions_bar;
    public static int launcher_apps_fragment_view = R.id.launcher_apps_fragment_view;
    public static int start_dt_input = R.id.start_dt_input;
    public static int end_dt_input = R.id.end_dt_input;
    public static int organizer_input = R.id.organizer_input;
    public static int location_input = R.id.location_input;
    public static int action_card_bg = R.id.action_card_bg;
    public static int summary_input = R.id.summary_input;
    public static int phone_text = R.id.phone_text;
    public static int message_text = R.id.message_text;
    public static int appbar = R.id.appbar;
    /**
     * toolbar is the same R.id.toolbar that WelcomeWizardBinding passes to findViewById.
     */
    public static int toolbar = R.id.toolbar;
    public static int qr_scanner_container = R.id.qr_scanner_container;
    /**
     * These three ids name the views that ViewBindingBase exposes as premiumBannerViewContainer,
     * premiumBannerView and createQrCode.
     */
    public static int premium_banner_view_container = R.id.premium_banner_view_container;
    public static int premium_banner_view = R.id.premium_banner_view;
    public static int create_qr_code = R.id.create_qr_code;
    public static int time_hour = R.id.time_hour;
    public static int time_ampm = R.id.time_ampm;
    /**
     * WeatherCurrentItemBinding looks up the weather_current_* ids, not these weather_* ids, so
     * changing these does not affect that binding.
     */
    public static int weather_location = R.id.weather_location;
    public static int weather_conditions = R.id.weather_conditions;
    public static int weather_temperature = R.id.weather_temperature;
    public static int weather_feels_like = R.id.weather_feels_like;
    public static int weather_icon = R.id.weather_icon;
    public static int item_premium = R.id.item_premium;
}
