package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of feature_search2_item_text (and of the section title row): the row's text is the
 * item's (variable 15), a section title's for a SectionTitleItem.
 */
public final class SearchTextItemBinding extends ViewDataBinding {
    public final TextView mboundView0;
    public ListItem mItem;
    /** Dirty bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1;

    public SearchTextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(ListItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (variableId == 15) {
            setItem((ListItem) variable);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListItem item = this.mItem;
        if ((dirtyFlags & 3) != 0) {
            String text = null;
            if (item instanceof SearchTextItem) {
                text = ((SearchTextItem) item).getText();
            } else if (item instanceof SectionTitleItem) {
                text = ((SectionTitleItem) item).getTitle();
            }
            this.mboundView0.setText(text);
        }
    }
}
