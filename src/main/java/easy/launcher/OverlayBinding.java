/*
 * Gives typed access to the native ad overlay layout's root, its ad container and its overlay
 * view. inflate creates the layout without a parent and passes it to bind, which looks up both
 * child views by id.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_native_ad_overlay, the native ad overlay screen. */
public final class OverlayBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adContainer;
    public final View overlayView;

    private OverlayBinding(View rootView, FrameLayout adContainer, View overlayView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.overlayView = overlayView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static OverlayBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_native_ad_overlay, null, false));
    }

    public static OverlayBinding bind(View root) {
        // findViewById returns null when an id is absent, so a layout without these ids leaves the
        // fields null.
        return new OverlayBinding(root, root.findViewById(R.id.ad_container), root.findViewById(R.id.overlay_view));
    }
}
