/*
 * Binds a RecyclerView adapter into a featured-post layout through dirty flags. setAdapter, or
 * setVariable, stores the adapter, sets a flag and requests a rebind, and invalidateAll sets
 * another flag. executeBindings takes and clears the flags under one lock, then pushes the stored
 * adapter into recyclerView if either flag was set.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FeaturedPostBinding extends AbstractFeaturedPostBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a changed adapter and bit 2 a full invalidation; every read and write holds this
     * object's lock.
     */
    public long mDirtyFlags;

    public FeaturedPostBinding(Marker7 bindingComponent, View view, AppBarLayout appBarLayout, BottomActionsBar bottomActionsBar, ImageView imageView, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, MaterialToolbar materialToolbar, TextView textView) {
        super(bindingComponent, view, appBarLayout, bottomActionsBar, imageView, circularProgressIndicator, recyclerView, materialToolbar, textView);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Clearing under the lock means a setAdapter that races with this pass sets a fresh
            // flag for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Adapter adapter = this.adapter;
        // Mask 3 covers both bits: after invalidateAll j is 2 and after setAdapter j is 1, and
        // either one rebinds the adapter.
        if ((j & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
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
            // Assigns 2 instead of OR-ing, which drops a pending bit 1; bit 2 takes the same
            // branch in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 3 is accepted; false tells the caller that this binding does not handle
        // the variable.
        if (3 != i) {
            return false;
        }
        setAdapter((Adapter) obj);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ViewIds.appbar, 2);
        sparseIntArray.put(ViewIds.featured_image, 3);
        sparseIntArray.put(ViewIds.toolbar, 4);
        sparseIntArray.put(ViewIds.toolbar_title, 5);
        sparseIntArray.put(ViewIds.progress_bar, 6);
        sparseIntArray.put(ViewIds.bottom_actions_bar, 7);
    }

    @Override
    public final void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
