/*
 * Applies the srcCompat, tint and tintMode attributes from AppCompatImageView to one wrapped
 * ImageView. It also re-applies a stored tint whenever the image is replaced. loadFromAttributes
 * handles the inflation attributes. setImageResourceCompat swaps the drawable and then calls
 * applyImageTint, which reads imageTint; that field is assigned outside these methods.
 */
package easy.launcher;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {

    public final ImageView imageView;
    public TintSpec imageTint;
    public int imageResId = 0;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Does nothing when the view has no drawable or no imageTint is set. The view's current
     * drawable state is passed so that state-dependent tint colours pick the matching entry.
     */
    public final void applyImageTint() {
        ImageView imageView = this.imageView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableCompatUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintSpec tint = this.imageTint;
            if (tint != null) {
                DrawableTinting.applyTint(drawable, tint, imageView.getDrawableState());
            }
        }
    }

    /**
     * i is forwarded as the style argument both to StyledAttributes.obtain and to
     * saveAttributeData.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = this.imageView;
        StyledAttributes r = StyledAttributes.obtain(imageView.getContext(), attributeSet, AppCompatStyleable.AppCompatImageView, i, 0);
        ViewAttrCompat.saveAttributeData(imageView, imageView.getContext(), AppCompatStyleable.AppCompatImageView, attributeSet, r.typedArray, i);
        try {
            Drawable drawable = imageView.getDrawable();
            TypedArray typedArray = r.typedArray;
            // srcCompat is consulted only when the view has no drawable yet, so an image already
            // set on the view takes precedence. A resource id of -1 means the attribute is absent.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(AppCompatStyleable.AppCompatImageView_srcCompat, -1);
                if (resourceId != -1) {
                    drawable = ResourceCompat.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableCompatUtils.fixDrawable(drawable);
            }
            // Tint and tint mode are set only when the attribute is present, which leaves any
            // existing tint on the view untouched otherwise.
            if (typedArray.hasValue(AppCompatStyleable.AppCompatImageView_tint)) {
                imageView.setImageTintList(r.getColorStateList(AppCompatStyleable.AppCompatImageView_tint));
            }
            if (typedArray.hasValue(AppCompatStyleable.AppCompatImageView_tintMode)) {
                imageView.setImageTintMode(DrawableCompatUtils.parseTintMode(typedArray.getInt(AppCompatStyleable.AppCompatImageView_tintMode, -1), null));
            }
        } finally {
            // Runs even when a lookup throws, so the styled attributes are always released.
            r.recycle();
        }
    }

    public final void setImageResourceCompat(int i) {
        ImageView imageView = this.imageView;
        // A resource id of 0 clears the image. A resource that loads as null also clears it,
        // because null is passed straight to setImageDrawable.
        if (i != 0) {
            Drawable drawable = ResourceCompat.getDrawable(imageView.getContext(), i);
            if (drawable != null) {
                DrawableCompatUtils.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        applyImageTint();
    }
}
