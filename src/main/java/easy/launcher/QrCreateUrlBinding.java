/*
 * Holds the views of the url create form. inflate builds the layout unattached and adds it to the
 * parent only when asked. bind then finds the url input by id and wraps the root, which must be a
 * LinearLayout.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the url create form (qr_create_url.xml). */
public final class QrCreateUrlBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout url;

    private QrCreateUrlBinding(LinearLayout rootView, ContentInputLayout url) {
        this.rootView = rootView;
        this.url = url;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QrCreateUrlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so bind works on the
        // layout's own root. With attachToParent true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.qr_create_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateUrlBinding bind(View rootView) {
        int id;
        // The labelled block has one error path below for any missing child. A found view returns
        // from inside the block instead.
        missingId: {
            id = R.id.url;
            ContentInputLayout url = ViewBindings.findChildViewById(rootView, id);
            if (url == null) {
                break missingId;
            }
            return new QrCreateUrlBinding((LinearLayout) rootView, url);
        }
        // getResourceName turns the failing id into its full resource name, so a layout without
        // the url view fails at bind time with a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
