package easy.launcher;

/**
 * View ids of the opt-out dialog (`dialog_opt_out`) by name, as `DialogOptOutBinding` looks them
 * up; each is the id aapt gives the view.
 */
public abstract class DialogViewIds {
    public static int icon = R.id.icon;
    public static int container_card = R.id.container_card;
    public static int title = R.id.title;
    public static int message = R.id.message;
    public static int button_negative = R.id.button_negative;
    public static int button_positive = R.id.button_positive;
    public static int check_box_opt_out = R.id.check_box_opt_out;
}
