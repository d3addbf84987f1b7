/*
 * Data binding for the web view screen's layout: the constructor slots the root, toolbar and web
 * view into fields, and since nothing is bound, the dirty flag only tracks whether a rebind pass
 * has run.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_web_view: the toolbar above the web view. It binds no variables.
 */
public final class ActivityWebViewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for mapBindings; 0 is left for the root layout.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbar, 1);
        ids.put(R.id.web_view, 2);
    }

    public final Toolbar toolbar;
    public final WebView webView;
    public final LinearLayout mboundView0;
    /**
     * All bits set until invalidateAll in the constructor sets it to 1; executeBindings then
     * clears it to 0.
     */
    public long mDirtyFlags = -1;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root, toolbar and web view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.webView = (WebView) bindings[2];
        this.mboundView0.setTag(null);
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
        // No variable exists, so every set request is refused.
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
