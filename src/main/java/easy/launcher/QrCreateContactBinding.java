/*
 * Inflates or binds the contact form, whose name, phone and email inputs are found under a
 * LinearLayout root and kept together. inflate always goes through bind, so both paths check the
 * same three views.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the contact create form (qr_create_contact.xml). */
public final class QrCreateContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout name;
    public final ContentInputLayout phone;
    public final ContentInputLayout email;

    private QrCreateContactBinding(LinearLayout rootView, ContentInputLayout name, ContentInputLayout phone, ContentInputLayout email) {
        this.rootView = rootView;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflate: no layout params come from a parent and nothing is attached.
     */
    public static QrCreateContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false is passed to the inflater so that adding the root happens only in
        // the addView below. The parent still supplies layout params, and it must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.qr_create_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateContactBinding bind(View rootView) {
        int id;
        // Lookups run name, phone, email. A miss breaks out with id set to that view, and
        // getResourceName turns it into the message.
        missingId: {
            id = R.id.name;
            ContentInputLayout name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.phone;
            ContentInputLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.email;
            ContentInputLayout email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            return new QrCreateContactBinding((LinearLayout) rootView, name, phone, email);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
