/*
 * Binds the search screen's views to a SearchViewModel2 and three adapters. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, and sets on each list only the adapter whose own bit, or the full-rebind bit, is
 * set. A full rebind also hooks the search field, so its text drives the view model's suggestions
 * query.
 */
package easy.launcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of feature_search2_activity_search: the search field with its clear and voice buttons
 * above an animator that shows either the content (action cards, then the sections) or the
 * suggestions. The adapters go to their lists, and each change of the field's text asks the view
 * model for suggestions.
 */
public final class SearchViewsBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root layout, so
     * these ids take slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.search_input, 1);
        ids.put(R.id.clear_button, 2);
        ids.put(R.id.voice_button, 3);
        ids.put(R.id.view_animator, 4);
        ids.put(R.id.content_view, 5);
        ids.put(R.id.holder_card, 6);
        ids.put(R.id.links_view, 7);
        ids.put(R.id.suggestions_view, 8);
    }

    public final LinearLayout mboundView0;
    public final EditText searchInput;
    public final Button clearButton;
    public final Button voiceButton;
    public final ViewAnimator viewAnimator;
    public final LinearLayout contentView;
    public final RecyclerView holderCard;
    public final RecyclerView linksView;
    public final RecyclerView suggestionsView;
    /** The suggestions list, under the name the suggestion presenters scroll it by. */
    public final RecyclerView recyclerView;
    public SearchViewModel2 mViewModel;
    public EntityAdapter mHeaderAdapter;
    public EntityAdapter mActionAdapter;
    public EntityAdapter mSuggestionAdapter;
    /** Dirty bits: 1 view model, 2 header adapter, 4 action adapter, 8 suggestion adapter, 16 full rebind. */
    public long mDirtyFlags = -1;

    public SearchViewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight views listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.searchInput = (EditText) bindings[1];
        this.clearButton = (Button) bindings[2];
        this.voiceButton = (Button) bindings[3];
        this.viewAnimator = (ViewAnimator) bindings[4];
        this.contentView = (LinearLayout) bindings[5];
        this.holderCard = (RecyclerView) bindings[6];
        this.linksView = (RecyclerView) bindings[7];
        this.suggestionsView = (RecyclerView) bindings[8];
        // The same list object as suggestionsView, not a second view.
        this.recyclerView = this.suggestionsView;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor starts with a full rebind, so the first executeBindings applies all
        // three adapters and the text watcher.
        invalidateAll();
    }

    public void setViewModel(SearchViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public void setHeaderAdapter(EntityAdapter adapter) {
        this.mHeaderAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    public void setActionAdapter(EntityAdapter adapter) {
        this.mActionAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        requestRebind();
    }

    public void setSuggestionAdapter(EntityAdapter adapter) {
        this.mSuggestionAdapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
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
        // No variable goes through the generic path; the view model and adapters are set only with
        // their setters.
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
            // Read and cleared together under the lock, so a setter that runs during the bindings
            // marks a new rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 18 is the header adapter bit (2) or the full-rebind bit (16). After only
        // setActionAdapter the flags are 4, so this check and the suggestions check are skipped,
        // and only linksView is set (4 & 20 = 4).
        if ((dirtyFlags & 18) != 0) {
            this.holderCard.setAdapter(this.mHeaderAdapter);
        }
        if ((dirtyFlags & 20) != 0) {
            this.linksView.setAdapter(this.mActionAdapter);
        }
        if ((dirtyFlags & 24) != 0) {
            this.suggestionsView.setAdapter(this.mSuggestionAdapter);
        }
        // The watcher is added only on a full rebind, not when the view model changes.
        if ((dirtyFlags & 16) != 0) {
            // afterTextChanged="@{(s) -> viewModel.search(s, false)}"
            this.searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Read at each change, so a view model set after the bind is used; until one
                    // is set, typing does nothing.
                    SearchViewModel2 viewModel = mViewModel;
                    if (viewModel != null) {
                        // force is false, so text equal to the current query does not reload the
                        // suggestions.
                        viewModel.search(s, false);
                    }
                }
            });
        }
    }
}
