/*
 * Wraps the inflated steps-list layout, whose root view is itself the RecyclerView. The adapter is
 * kept in a plain field rather than a binding variable, and setAdapter stores it and attaches it
 * to the list at once. The binding methods are empty, so no deferred binding pass does any work.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout welcome_page_steps_list: a page's list of steps, with its adapter variable. */
public class WelcomePageStepsListBinding extends ViewDataBinding {
    public final RecyclerView stepsList;
    @Nullable
    private RecyclerView.Adapter<?> adapter;

    protected WelcomePageStepsListBinding(View root) {
        super(null, root, 0);
        // The cast requires the layout's root to be a RecyclerView; any other root type throws
        // ClassCastException here.
        this.stepsList = (RecyclerView) root;
    }

    @NonNull
    public static WelcomePageStepsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new WelcomePageStepsListBinding(inflater.inflate(R.layout.welcome_page_steps_list, parent, attachToParent));
    }

    @Nullable
    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Passing null clears the field and also detaches the current adapter from the list.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        stepsList.setAdapter(adapter);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
