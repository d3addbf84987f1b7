/*
 * A binding with no variables and no observed fields. It only exposes the row container and
 * remembers the lifecycle owner. invalidateAll sets its dirty flag and executeBindings clears it
 * without touching any view, so a binding pass does no view work. The trending rows are added to
 * container from outside this class.
 */
package easy.launcher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding of feature_search2_item_trending_searches: the container the trending topic rows are
 * added to (TrendingSearchesItem). owner is the lifecycle owner the rows observe with.
 */
public final class TrendingContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public LifecycleOwner owner;
    public long mDirtyFlags = -1;

    public TrendingContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says this binding observes no fields, which matches onFieldChange returning false
        // for every id.
        super(bindingComponent, root, 0);
        // One view is mapped; bindings[0] is that view, the LinearLayout container.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class is given the owner first, as it needs it for its own observers; owner
        // keeps a copy that the code adding rows can read.
        super.setLifecycleOwner(lifecycleOwner);
        this.owner = lifecycleOwner;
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
        // No variable id is accepted, since the layout declares nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
