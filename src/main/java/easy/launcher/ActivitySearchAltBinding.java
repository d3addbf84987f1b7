/*
 * Data binding for the alternate search screen's layout: the constructor maps its views into
 * fields once, and the dirty-flag methods drive ViewDataBinding's rebinding cycle. Because
 * setVariable refuses every variable, the view model is stored only through setViewModel or the
 * public field.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of feature_search2_activity_search_alt: the back button, the card holding the search
 * field and its clear button, the menu button and the container of the suggestions and results
 * fragments. Its variable viewModel is the alternate search screen's view model; the layout binds
 * nothing from it.
 */
public final class ActivitySearchAltBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, which
        // has no entry here.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.back_button, 1);
        ids.put(R.id.card, 2);
        ids.put(R.id.search_edit_text, 3);
        ids.put(R.id.clear_button, 4);
        ids.put(R.id.menu_button, 5);
        ids.put(R.id.fragment_container, 6);
    }

    public final Button backButton;
    public final MaterialCardView card;
    public final EditText searchEditText;
    public final ImageButton clearButton;
    public final Button menuButton;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout mboundView0;
    public AppViewModel mViewModel;
    /**
     * Starts with all bits set, so bindings count as pending from construction; invalidateAll in
     * the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public ActivitySearchAltBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count: the root plus the six ids above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.backButton = (Button) bindings[1];
        this.card = (MaterialCardView) bindings[2];
        this.searchEditText = (EditText) bindings[3];
        this.clearButton = (ImageButton) bindings[4];
        this.menuButton = (Button) bindings[5];
        this.fragmentContainer = (FragmentContainerView) bindings[6];
        // Clearing the root's tag, then setting the root tag, lets ViewDataBinding find this
        // binding from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AppViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(AppViewModel viewModel) {
        this.mViewModel = viewModel;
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
        // Returning false reports that the layout has no variable with this id, so generic setters
        // leave mViewModel untouched.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so executing only clears the dirty flags, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
