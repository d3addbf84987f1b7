/*
 * Inflates or binds the phone form, a LinearLayout root with one phone input; inflate always ends
 * in bind.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the phone create form (qr_create_phone.xml). */
public final class QrCreatePhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout phone;

    private QrCreatePhoneBinding(LinearLayout rootView, ContentInputLayout phone) {
        this.rootView = rootView;
        this.phone = phone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: nothing is attached and no parent layout params are used.
     */
    public static QrCreatePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreatePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below, which needs a parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.qr_create_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreatePhoneBinding bind(View rootView) {
        int id;
        // With one lookup, id is always R.id.phone when the error path runs, so the message names
        // that view.
        missingId: {
            id = R.id.phone;
            ContentInputLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new QrCreatePhoneBinding((LinearLayout) rootView, phone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
