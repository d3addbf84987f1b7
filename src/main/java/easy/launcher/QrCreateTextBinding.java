/*
 * Inflates or binds the text form: a LinearLayout root with one input, found by bind and kept with
 * the root. Both inflate overloads hand the new tree to bind.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the text create form (qr_create_text.xml). */
public final class QrCreateTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout etInput;

    private QrCreateTextBinding(LinearLayout rootView, ContentInputLayout etInput) {
        this.rootView = rootView;
        this.etInput = etInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given parent layout params.
     */
    public static QrCreateTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so when asked, and throws on a null parent.
        View root = inflater.inflate(R.layout.qr_create_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateTextBinding bind(View rootView) {
        int id;
        // On a miss, id holds R.id.et_input and its resource name goes into the message.
        missingId: {
            id = R.id.et_input;
            ContentInputLayout etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }
            // ClassCastException, rather than the NullPointerException below, if the root is not a
            // LinearLayout.
            return new QrCreateTextBinding((LinearLayout) rootView, etInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
