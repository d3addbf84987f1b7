/*
 * Inflates or binds the email form. bind finds the address, subject and body inputs under a
 * LinearLayout root and stores them with it. inflate builds the tree from the email layout before
 * calling bind.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the email create form (qr_create_email.xml). */
public final class QrCreateEmailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout email;
    public final ContentInputLayout subject;
    public final ContentInputLayout body;

    private QrCreateEmailBinding(LinearLayout rootView, ContentInputLayout email, ContentInputLayout subject, ContentInputLayout body) {
        this.rootView = rootView;
        this.email = email;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Short form for inflating with no parent and no attaching.
     */
    public static QrCreateEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. addView does it, only when asked, after layout params
        // were taken from the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.qr_create_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateEmailBinding bind(View rootView) {
        int id;
        // A missing view jumps to the error path with id naming it. The order email, subject, body
        // decides which one is reported when several are absent.
        missingId: {
            id = R.id.email;
            ContentInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.subject;
            ContentInputLayout subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }
            id = R.id.body;
            ContentInputLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            // Fails with ClassCastException if the root is not a LinearLayout.
            return new QrCreateEmailBinding((LinearLayout) rootView, email, subject, body);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
