/*
 * Data binding that keeps a row's RecyclerView showing the bound item's adapter. setVariable
 * stores the item under variable 15, marks the binding dirty and requests a rebind.
 * executeBindings then takes the adapter from a SponsoredLinksRow or CarouselRow and sets it.
 * mDirtyFlags, guarded by the binding's lock, records whether a rebind is pending.
 */
package easy.launcher;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a sponsored links row layout: the row's horizontal list. SponsoredLinksRow sets it up;
 * the list shows the row's adapter (variable 15, the row). GridHolder and LinearHolder bind the two
 * row layouts through it.
 */
public abstract class RowListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ListItem mItem;
    public long mDirtyFlags = -1;

    protected RowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's one mapped view; index 0 is the list.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Any other variable id returns false, telling the caller this binding does not use it.
        if (variableId == 15) {
            this.mItem = (ListItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            requestRebind();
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
        // The flags are cleared before mItem is read, so a setVariable during the bind marks the
        // binding dirty again instead of being lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ListItem item = this.mItem;
        // Any other item type, or a null item, yields a null adapter, which clears the list.
        EntityAdapter adapter = item instanceof SponsoredLinksRow ? ((SponsoredLinksRow) item).getAdapter()
                : item instanceof CarouselRow ? ((CarouselRow) item).getAdapter() : null;
        // Comparing first skips setAdapter when the adapter is unchanged, since setting one makes
        // RecyclerView recycle its current views.
        if (this.recyclerView.getAdapter() != adapter) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
