package easy.launcher;

/** String resource ids of the feedback dialog. */
public final class FeedbackStrings {
    public static int feedback_dialog_error = R.string.feedback_dialog_error;

    private FeedbackStrings() {
    }
}
