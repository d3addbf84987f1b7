/*
 * A data binding for a layout that holds a text view. It accepts variable 15 only when set to
 * null, and any pending change clears the text. Bit 1 of dirtyFlags marks a variable change and
 * bit 2 a full invalidation. executeBindings reads and resets the flags under the lock, then acts
 * outside it. The view constructor maps the views from the layout, clears their tags and requests
 * a full rebind.
 */
package easy.launcher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBinding extends ViewDataBinding {
    // Selects which of the merged layouts this binding serves; all of them bind alike
    public final int variant;

    public long dirtyFlags;

    public final TextView textView;

    public TextItemBinding(Marker7 component, View view, TextView textView, int variant) {
        super(component, view, 0);
        this.variant = variant;
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers both bits. Either one sets the text to null, the only value the variable
        // can take.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, so bit 1 is lost. Nothing is missed,
            // because both bits lead to the same text update.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any other variable id returns false, meaning this binding did not take it.
        if (15 != i) {
            return false;
        }
        if (obj != null) {
            // Only null is accepted; any other value throws ClassCastException.
            throw new ClassCastException();
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
        return true;
    }

    public TextItemBinding(View view) {
        super(null, view, 0);
        this.variant = 2;
        // Two views are mapped: the root LinearLayout at index 0 and the text view at index 1.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 2, null, null);
        // Setting every bit is short-lived, because invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        TextView textView = (TextView) mapBindings[1];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
