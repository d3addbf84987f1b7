/*
 * Binds a CPA category row by hand. setVariable stores the row given under id 15 and marks the
 * binding dirty, and the rebind that follows calls executeBindings. executeBindings takes the
 * dirty flag and the item together under the binding's lock, then copies the row's name and
 * adapter into the views.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout_eet_cpa_category: the category's name and its offers' row (item 15). */
public final class CpaCategoryBinding extends ViewDataBinding {
    public final TextView categoryName;
    public final RecyclerView recyclerView;
    public CpaCategoryItem item;
    /**
     * Starts true so the first pass binds even before a row is set.
     */
    private boolean dirty = true;

    public CpaCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.categoryName = root.findViewById(R.id.category_name);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 15) {
            this.item = (CpaCategoryItem) value;
            invalidateAll();
            // Any id other than 15, 14 or 16 returns false, telling the caller this layout does
            // not take that variable.
            return true;
        }
        // The host (14) and position (16) are not used by this row.
        return variableId == 14 || variableId == 16;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        CpaCategoryItem row;
        synchronized (this) {
            dirty = false;
            row = this.item;
        }
        // A null row clears the name and detaches the adapter, so a recycled view shows nothing
        // from an earlier row.
        categoryName.setText(row != null ? row.getCategoryName() : null);
        recyclerView.setAdapter(row != null ? row.getAdapter() : null);
    }
}
