/*
 * Binds one suggestion row's TextView to a TopicViewModel's title. Setters and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings then clears the flags, registers
 * the title LiveData again as observed field 0, and copies its current value into the text. A
 * change to field 0 comes back through onFieldChange, which sets bit 1 so the next pass reads the
 * title again.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of feature_search2_item_suggest: one suggestion row showing its view model's title
 * (a LiveData, so the row follows it while a lifecycle owner is set). position is the row's
 * adapter position.
 */
public final class SuggestItemBinding extends ViewDataBinding {
    public final TextView mboundView0;
    public TopicViewModel mViewModel;
    public int mPosition;
    /** Dirty bits: 1 title changed, 2 view model, 4 position, 8 full rebind. */
    public long mDirtyFlags = -1;

    public SuggestItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that this binding observes one field: the title LiveData
        // registered at index 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is bound even if no setter is ever called.
        invalidateAll();
    }

    public void setViewModel(TopicViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
        // Returns false for every id, so a generic setVariable call sets nothing; callers must use
        // setViewModel and setPosition.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the title is read, so a change that lands during this
            // pass sets them again and leaves hasPendingBindings true.
            this.mDirtyFlags = 0L;
        }
        TopicViewModel viewModel = this.mViewModel;
        String title = null;
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getTitle());
            title = viewModel.getTitle().getValue();
        }
        // With no view model, title stays null and the text is cleared.
        this.mboundView0.setText(title);
    }
}
