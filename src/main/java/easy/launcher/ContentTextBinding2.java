/*
 * A ContentTextBinding with nothing to bind. executeBindings only clears dirtyFlags, invalidateAll
 * sets it to 1 and requests a rebind, and hasPendingBindings reports whether it is non-zero. Every
 * access to dirtyFlags holds the lock on this.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;

import easy.launcher.qrscanner.view.ContentTextLayout;

public final class ContentTextBinding2 extends ContentTextBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Filled once at class load, mapping the phone_text id to 1 and the message_text id to 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(ViewIds.phone_text, 1);
        sparseIntArray.put(ViewIds.message_text, 2);
    }

    public ContentTextBinding2(Marker7 bindingComponent, View view, ContentTextLayout firstText, ContentTextLayout secondText) {
        super(bindingComponent, view, firstText, secondText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and discards the value.
        return true;
    }
}
