/*
 * Holds the feedback dialog's root view with its message field, detail field and submit button,
 * each found by id once in bind.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_feedback_input. */
public final class FeedbackDialogBinding implements ViewBinding {
    private final View rootView;
    public final EditText messageInput;
    public final EditText detailInput;
    public final Button submitButton;

    private FeedbackDialogBinding(View rootView, EditText messageInput, EditText detailInput, Button submitButton) {
        this.rootView = rootView;
        this.messageInput = messageInput;
        this.detailInput = detailInput;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FeedbackDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, because FeedbackDialog hands the root to the
        // dialog builder through setView.
        return bind(inflater.inflate(R.layout.dialog_feedback_input, null, false));
    }

    public static FeedbackDialogBinding bind(View root) {
        // Each view is found by id under root. findViewById returns null for an id the layout
        // lacks, and that null is stored as it is.
        return new FeedbackDialogBinding(root, root.findViewById(R.id.message_input),
                root.findViewById(R.id.detail_input), root.findViewById(R.id.submit_button));
    }
}
