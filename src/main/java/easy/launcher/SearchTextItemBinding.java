package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of feature_search2_item_text (and of the section title row and the news topic chip):
 * the row's text is the item's (variable 15), a section title's for a SectionTitleItem, the
 * topic's name for a NewsTopicChipItem. A tap goes to the list's
 * listener (variable 14) with the position (variable 16), by the row's kind: suggestions, quick
 * links, sponsored posts, news articles and topic chips to their listeners, messages and view-more rows to
 * their actions; a long press on a recent search asks its listener to remove it.
 */
public final class SearchTextItemBinding extends ViewDataBinding {
    public final TextView mboundView0;
    public ListItem mItem;
    public Object mListener;
    public int mPosition;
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
        if (variableId == 14) {
            this.mListener = variable;
            return true;
        }
        if (variableId == 16) {
            this.mPosition = (Integer) variable;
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
            } else if (item instanceof NewsTopicChipItem) {
                text = ((NewsTopicChipItem) item).getTopicName();
            }
            this.mboundView0.setText(text);
        }
        Object listener = this.mListener;
        int position = this.mPosition;
        this.mboundView0.setOnClickListener(view -> onClick(view, item, listener, position));
        // A recent search is removed with a long press.
        if (item instanceof RecentSuggestionItem && listener instanceof SuggestItemListener) {
            this.mboundView0.setOnLongClickListener(view -> {
                ((SuggestItemListener) listener).onSuggestionRemove(view, (SuggestionItem) item, position);
                return true;
            });
        } else {
            this.mboundView0.setOnLongClickListener(null);
        }
    }

    private static void onClick(View view, ListItem item, Object listener, int position) {
        if (item instanceof SuggestionItem && listener instanceof SuggestItemListener) {
            ((SuggestItemListener) listener).onSuggestionClick(view, (SuggestionItem) item, position);
        } else if (item instanceof SponsoredLinkItem && listener instanceof ItemContext) {
            ((ItemContext) listener).onQuickLinkClick(view, (SponsoredLinkItem) item, position);
        } else if (item instanceof SponsoredPostItem && listener instanceof SponsoredPostListener) {
            ((SponsoredPostListener) listener).onSponsoredPostClick(view, (SponsoredPostItem) item, position);
        } else if (item instanceof NewsArticleItem && listener instanceof NewsArticleListener) {
            ((NewsArticleListener) listener).onNewsArticleClick(view, (NewsArticleItem) item, position);
        } else if (item instanceof MessageRow && ((MessageRow) item).getAction() != null) {
            ((MessageRow) item).getAction().invoke();
        } else if (item instanceof ViewMoreItem) {
            ((ViewMoreItem) item).getAction().invoke();
        } else if (item instanceof NewsTopicChipItem && listener instanceof SearchItemListener) {
            ((SearchItemListener) listener).onNewsTopicClick(view, (NewsTopicChipItem) item, position);
        }
    }
}
