/*
 * Inflates or binds the SMS form. bind finds the phone and message inputs under a LinearLayout
 * root and keeps them with it, and both inflate overloads end in bind.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the sms create form (qr_create_sms.xml). */
public final class QrCreateSmsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout phone;
    public final ContentInputLayout message;

    private QrCreateSmsBinding(LinearLayout rootView, ContentInputLayout phone, ContentInputLayout message) {
        this.rootView = rootView;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless form of inflate that never attaches the root.
     */
    public static QrCreateSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so that addView alone does it. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.qr_create_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateSmsBinding bind(View rootView) {
        int id;
        // Phone is looked up first, so when both inputs are missing the message names phone.
        missingId: {
            id = R.id.phone;
            ContentInputLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.message;
            ContentInputLayout message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new QrCreateSmsBinding((LinearLayout) rootView, phone, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
