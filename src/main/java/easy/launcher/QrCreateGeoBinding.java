/*
 * Inflates or binds the geo form. Unlike the other forms, the root view itself is the GeoView and
 * serves as both the root and the geoView field, while latitude and longitude are looked up as
 * children.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentInputLayout;
import easy.launcher.qrscanner.view.GeoView;

/** View binding of the geo create form (qr_create_geo.xml). */
public final class QrCreateGeoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final GeoView geoView;
    public final ContentInputLayout latitude;
    public final ContentInputLayout longitude;

    private QrCreateGeoBinding(LinearLayout rootView, GeoView geoView, ContentInputLayout latitude, ContentInputLayout longitude) {
        this.rootView = rootView;
        this.geoView = geoView;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static QrCreateGeoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateGeoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done here by addView rather than by the inflater. The parent, when given,
        // only supplies layout params, and it must be present if attachToParent is true.
        View root = inflater.inflate(R.layout.qr_create_geo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateGeoBinding bind(View rootView) {
        int id;
        // Only the two coordinate inputs are searched, and a miss leaves id on that input for the
        // message.
        missingId: {
            id = R.id.latitude;
            ContentInputLayout latitude = ViewBindings.findChildViewById(rootView, id);
            if (latitude == null) {
                break missingId;
            }
            id = R.id.longitude;
            ContentInputLayout longitude = ViewBindings.findChildViewById(rootView, id);
            if (longitude == null) {
                break missingId;
            }
            // The root is cast, not searched, so a root that is not a GeoView throws
            // ClassCastException. Because the constructor takes a LinearLayout, GeoView is one.
            GeoView geoView = (GeoView) rootView;
            return new QrCreateGeoBinding(geoView, geoView, latitude, longitude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
