/*
 * Binds a RecyclerView's adapter for a layout holding an app bar, a toolbar, a progress bar and a
 * list, tracking work in a dirty-flag word guarded by this object's lock. Setting the adapter
 * marks bit 1 and requests a rebind, while invalidateAll marks bit 2. executeBindings takes and
 * clears the flags, then gives the adapter to the recycler when either bit was set.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ToolbarProgressBinding extends BaseBinding {
    /**
     * Maps layout view ids to the binding indices 2 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits, read and written only under this object's lock.
     */
    public long pendingFlags;

    static {
        VIEW_IDS.put(R.id.appbar, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.progress_bar, 4);
    }

    public ToolbarProgressBinding(Marker7 component, View root, CircularProgressIndicator progressBar, RecyclerView recycler, MaterialToolbar toolbar) {
        super(component, root, progressBar, recycler, toolbar);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean stateChanged = true;

        // Variable id 3 is the adapter, and any other id is reported as not handled.
        if (3 == variableId) {
            setRecyclerAdapter((Adapter) value);
        } else {
            stateChanged = false;
        }
        return stateChanged;
    }

    @Override
    public final void setRecyclerAdapter(Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Uses the same id, 3, that setVariable accepts for the adapter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            long j = this.pendingFlags;
            // Flags are taken and cleared together under the lock, so a change made during binding
            // is kept for the next pass.
            this.pendingFlags = 0;
            dirtyFlags = j;
        }
        Adapter gVar = this.adapter;
        // Masking with 3 covers both the adapter bit and the invalidate-all bit.
        long filteredFlags = dirtyFlags & 3;
        if (filteredFlags != 0) {
            this.recyclerView.setAdapter(gVar);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bit 1. Bit 2 alone still makes
            // executeBindings set the adapter.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
