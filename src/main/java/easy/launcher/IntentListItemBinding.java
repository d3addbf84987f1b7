package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_weather_main_radar: a row that starts the item's intent (variable 15).
 */
public final class IntentListItemBinding extends ViewDataBinding {
    public final TextView button;
    public IntentListItem mItem;
    /** Dirty bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1;

    public IntentListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange below has nothing to react to.
        super(bindingComponent, root, 0);
        this.button = (TextView) root;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(IntentListItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 means the item changed; executeBindings reads and clears it under the same
            // lock.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits and forces a full rebind, including when the
            // constructor first runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 is the only variable id this binding accepts; for any other id it returns false, so
        // the caller knows nothing was set.
        if (variableId == 15) {
            setItem((IntentListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset together, so a setItem arriving during binding
            // schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IntentListItem item = this.mItem;
        // A tap starts the item's intent (the radar map).
        if ((dirtyFlags & 3) != 0) {
            // Mask 3 rebinds on either an item change or a full rebind. A null item clears the
            // listener, so the row then ignores taps.
            this.button.setOnClickListener(item == null ? null : view -> view.getContext().startActivity(item.getIntent()));
        }
    }
}
