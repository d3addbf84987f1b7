/*
 * Inflates or binds the social form: one username input under a LinearLayout root, found by bind
 * and kept with the root.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the social create form (qr_create_social.xml). */
public final class QrCreateSocialBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout username;

    private QrCreateSocialBinding(LinearLayout rootView, ContentInputLayout username) {
        this.rootView = rootView;
        this.username = username;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    public static QrCreateSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding to the parent is left to addView, done only when attachToParent is true and then
        // needing a non-null parent.
        View root = inflater.inflate(R.layout.qr_create_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateSocialBinding bind(View rootView) {
        int id;
        // A missing username breaks out of the block, and id then names it in the thrown message.
        missingId: {
            id = R.id.username;
            ContentInputLayout username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            // ClassCastException here if the root is not a LinearLayout.
            return new QrCreateSocialBinding((LinearLayout) rootView, username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
