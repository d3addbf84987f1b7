/*
 * Data binding for a layout holding two ContentTextLayout views with no bindable variables; it
 * only tracks a dirty flag so that rebinds can be requested and then cleared.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public final class ContentTextLayoutBinding extends ContentTextLayoutBindingBase {
    /**
     * Maps the lat_text and lon_text view ids to binding indexes 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; every read and write of it is synchronized on the
     * binding.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.lat_text, 1);
        sViewsWithIds.put(R.id.lon_text, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so hasPendingBindings reports true
            // until executeBindings clears the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final boolean setVariable(int i2, Object obj) {
        return true;
    }

    public ContentTextLayoutBinding(Marker7 bindingComponent, View view, ContentTextLayout contentTextLayout, ContentTextLayout contentTextLayout2) {
        super(bindingComponent, view, contentTextLayout, contentTextLayout2);
    }
}
