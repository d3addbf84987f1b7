/*
 * Data binding for the all-apps layout that binds no expressions, so its only state is a dirty
 * flag. invalidateAll marks the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. All three lock on the instance.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AllAppsLayoutBinding extends AllAppsLayoutBindingBase {
    /**
     * Maps the four view ids of the layout to indexes 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.all_apps_app_bar, 1);
        sparseIntArray.put(ViewIds.all_apps_toolbar, 2);
        sparseIntArray.put(ViewIds.all_apps_close, 3);
        sparseIntArray.put(ViewIds.launcher_apps_fragment_view, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding amounts to clearing the dirty flag.
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // Runs outside the synchronized block, and the flag is already 1 when the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public AllAppsLayoutBinding(Marker7 marker7, View view, AppBarLayout appBarLayout, ImageView button, MaterialToolbar topAppBar, FragmentContainerView fragmentContainerView) {
        super(marker7, view, appBarLayout, button, topAppBar, fragmentContainerView);
    }
}
