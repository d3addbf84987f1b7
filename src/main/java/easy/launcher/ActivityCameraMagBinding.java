/*
 * Inflates or wraps the magnifier layout and holds its root FrameLayout, the camera PreviewView
 * and the zoom Slider. Both inflate overloads end in bind, which looks up each child by id and
 * throws if one is absent.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

/** View binding of the magnifier (activity_camera_mag.xml). */
public final class ActivityCameraMagBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PreviewView previewView;
    public final Slider zoomSlider;

    private ActivityCameraMagBinding(FrameLayout rootView, PreviewView previewView, Slider zoomSlider) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.zoomSlider = zoomSlider;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraMagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraMagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent afterwards, so bind always
        // receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_camera_mag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCameraMagBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves the id of the first missing view.
        // Without preview_view, for example, the error names preview_view and zoom_slider is never
        // searched.
        missingId: {
            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.zoom_slider;
            Slider zoomSlider = ViewBindings.findChildViewById(rootView, id);
            if (zoomSlider == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so any other root view type throws
            // ClassCastException.
            return new ActivityCameraMagBinding((FrameLayout) rootView, previewView, zoomSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
