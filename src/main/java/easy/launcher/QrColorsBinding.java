/*
 * Binds the colour-choice layout. bind looks up the background bars, the foreground bars and the
 * preview image under a given root, in that order, and wraps them with the root in an immutable
 * holder. There is no inflate here, so the caller supplies an already inflated view whose root is
 * a LinearLayout.
 */
package easy.launcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.qrscanner.view.ColorBarsViewGroup;

/** View binding of the create screen's colour choice (qr_colors.xml). */
public final class QrColorsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ColorBarsViewGroup backgroundBars;
    public final ColorBarsViewGroup foregroundBars;
    public final ShapeableImageView preview;

    private QrColorsBinding(LinearLayout rootView, ColorBarsViewGroup backgroundBars, ColorBarsViewGroup foregroundBars, ShapeableImageView preview) {
        this.rootView = rootView;
        this.backgroundBars = backgroundBars;
        this.foregroundBars = foregroundBars;
        this.preview = preview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The labelled block lets each failed lookup jump to one shared error path. id always holds
     * the id of the lookup that failed, so the thrown message names the first missing view:
     * background_bars when none of the three exist.
     */
    public static QrColorsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.background_bars;
            ColorBarsViewGroup backgroundBars = ViewBindings.findChildViewById(rootView, id);
            if (backgroundBars == null) {
                break missingId;
            }
            id = R.id.foreground_bars;
            ColorBarsViewGroup foregroundBars = ViewBindings.findChildViewById(rootView, id);
            if (foregroundBars == null) {
                break missingId;
            }
            id = R.id.preview;
            ShapeableImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }
            // The cast throws ClassCastException, not the NullPointerException below, when the
            // root is not a LinearLayout.
            return new QrColorsBinding((LinearLayout) rootView, backgroundBars, foregroundBars, preview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
