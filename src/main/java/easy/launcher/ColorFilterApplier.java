/*
 * Tints an image view inside a RemoteViews, reached through the single shared instance.
 */
package easy.launcher;

import android.widget.RemoteViews;

import androidx.core.widget.RemoteViewsCompat;

public final class ColorFilterApplier {

    public static final ColorFilterApplier instance;

    static {
        instance = new ColorFilterApplier();
    }

    public final void applyColorFilter(WidgetRenderContext renderContext, RemoteViews views, ColorSource colorTheme, int viewId) {

        // A resource colour is handed over by id rather than resolved here. Any other source is
        // resolved now against the render context's Context and converted to ARGB.
        if (colorTheme instanceof ResourceColor) {
            int colorRes = ((ResourceColor) colorTheme).resId;
            RemoteViewsCompat.setImageViewColorFilterResource(views, viewId, colorRes);
            return;
        }

        RemoteViewsCompat.setImageViewColorFilter(views, viewId, PointEncoder.toArgb(colorTheme.resolve(renderContext.context)));
    }
}
