/*
 * Inflates or binds the calendar form. inflate creates the view tree from the calendar layout,
 * optionally adds it to a parent, then hands it to bind. bind finds the summary, location, start
 * and end date pickers and the description, and keeps them with the root. Every field is public
 * and final, so a fragment reads the inputs straight from the binding.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easy.launcher.qrscanner.view.ContentDateLayout;
import easy.launcher.qrscanner.view.ContentInputLayout;

/** View binding of the calendar create form (qr_create_calendar.xml). */
public final class QrCreateCalendarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentInputLayout summary;
    public final ContentInputLayout location;
    public final ContentDateLayout startDate;
    public final ContentDateLayout endDate;
    public final ContentInputLayout description;

    private QrCreateCalendarBinding(LinearLayout rootView, ContentInputLayout summary, ContentInputLayout location, ContentDateLayout startDate, ContentDateLayout endDate, ContentInputLayout description) {
        this.rootView = rootView;
        this.summary = summary;
        this.location = location;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and stays detached.
     */
    public static QrCreateCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrCreateCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the explicit addView below, and a null parent with attachToParent
        // true throws there.
        View root = inflater.inflate(R.layout.qr_create_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrCreateCalendarBinding bind(View rootView) {
        int id;
        // Views are looked up in the order of the fields. On the first miss, id still holds that
        // view's id, which the error message turns into its resource name.
        missingId: {
            id = R.id.summary_input;
            ContentInputLayout summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            id = R.id.location_input;
            ContentInputLayout location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            id = R.id.start_dt_input;
            ContentDateLayout startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }
            id = R.id.end_dt_input;
            ContentDateLayout endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }
            id = R.id.description;
            ContentInputLayout description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException when it is not a LinearLayout.
            return new QrCreateCalendarBinding((LinearLayout) rootView, summary, location, startDate, endDate, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
