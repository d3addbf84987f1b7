/*
 * Data binding for a layout holding one compose view, with no variables to bind. A single dirty
 * bit tracks pending work: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. All three take the same lock.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding extends ComposeViewLayoutBinding {

    /**
     * Maps the compose view's id to its slot index in the layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(ViewIds.compose_view, 1);
    }

    public ComposeViewBinding(Marker7 bindable, View root, ComposeView composeView) {
        super(bindable, root, composeView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id, though nothing is stored.
        return true;
    }
}
