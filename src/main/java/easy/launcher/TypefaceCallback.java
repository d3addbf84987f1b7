/*
 * Applies a retrieved typeface to a TextView held through a weak reference. On API 28 and above,
 * when the requested style is not -1, it first derives a typeface with TypefaceWeights.create,
 * passing whether flag bit 2 is set. Retrieval failures are ignored.
 */
package easy.launcher;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends FontCallback {
    public final FontHolder holder;
    public final int requestedStyle;
    public final int requestedFlags;
    public final WeakReference viewRef;

    public TypefaceCallback(FontHolder fontHolder, int i, int i2, WeakReference weakReference) {
        this.holder = fontHolder;
        this.requestedStyle = i;
        this.requestedFlags = i2;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28) {
            int i = this.requestedStyle;
            if (i != -1) {
                typeface = TypefaceWeights.create(typeface, i, (this.requestedFlags & 2) != 0);
            }
        }
        FontHolder fontHolder = this.holder;
        // An inactive holder discards the result, and a view that has already been collected is
        // skipped.
        if (fontHolder.active) {
            fontHolder.typeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                // An attached view gets the typeface through a runnable posted to its message
                // queue; a detached view has it set directly. Both use the holder's fontStyle.
                if (textView.isAttachedToWindow()) {
                    int i3 = fontHolder.fontStyle;
                    textView.post(new ViewRunnable(textView, typeface, i3, 0));
                } else {
                    textView.setTypeface(typeface, fontHolder.fontStyle);
                }
            }
        }
    }
}
