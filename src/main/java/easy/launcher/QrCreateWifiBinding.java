/*
 * Holds the views of the wifi create form. inflate builds the layout unattached and adds it to the
 * parent only when asked. bind finds the ssid and password inputs by id before wrapping the
 * LinearLayout root.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the wifi create form (qr_create_wifi.xml). */
public final class QrCreateWifiBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout ssid;
    public final ContentInputLayout password;

    private QrCreateWifiBinding(LinearLayout rootView, ContentInputLayout ssid, ContentInputLayout password) {
        this.rootView = rootView;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QrCreateWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps bind working on the layout's
        // root. A null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.qr_create_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateWifiBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the view
        // that was missing. ssid is checked first, then password.
        missingId: {
            id = R.id.ssid;
            ContentInputLayout ssid = ViewBindings.findChildViewById(rootView, id);
            if (ssid == null) {
                break missingId;
            }
            id = R.id.password;
            ContentInputLayout password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            // Reached only when both inputs were found.
            return new QrCreateWifiBinding((LinearLayout) rootView, ssid, password);
        }
        // getResourceName turns the failing id into its full resource name, so the thrown message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
