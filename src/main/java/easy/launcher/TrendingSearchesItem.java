/*
 * Shows a list of trending search topics, fixed at construction, as one list entry backed by a
 * container layout. onResult fills a binding holder's container with suggestion rows built from
 * SuggestItem topics. Filtering checks layouts and classes: rejects matches any item sharing this
 * layout resource, whereas accepts matches only other TrendingSearchesItem instances.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ralvolia.feature.search2.ui.main.SuggestItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrendingSearchesItem implements ListItem, ItemFilter, ResultListener {
   public final ArrayList topics;
   public final int layoutId;

   @Override
   public final int getLayoutRes() {
      return this.layoutId;
   }

   public TrendingSearchesItem(ArrayList topics) {
      this.topics = topics;
      this.layoutId = R.layout.feature_search2_item_trending_searches;
   }

   @Override
   public final boolean rejects(ListItem other) {
      return this.layoutId == other.getLayoutRes();
   }

   @Override
   public final boolean accepts(ListItem other) {
      return other instanceof TrendingSearchesItem;
   }

   /**
    * Clears the container before inflating, so rebinding a reused holder replaces earlier rows
    * rather than appending to them.
    */
   @Override
   public final void onResult(BindingHolder holder) {
      ((TrendingContainerBinding)holder.binding).container.removeAllViews();
      Iterator iterator = this.topics.iterator();

      // One suggestion row is inflated into the container per topic
      while (iterator.hasNext()) {
         SuggestItem.Topic topic = (SuggestItem.Topic)iterator.next();
         LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
         TrendingContainerBinding containerBinding = (TrendingContainerBinding)holder.binding;
         LinearLayout container = containerBinding.container;
         // Passing true attaches each inflated row to the container at once, so no addView call
         // follows.
         SuggestItemBinding itemBinding = (SuggestItemBinding)DataBindingUtil.inflate(
            inflater, R.layout.feature_search2_item_suggest, container, true, null
         );
         itemBinding.setViewModel(new TopicViewModel(topic.getTopic()));
         itemBinding.setLifecycleOwner(containerBinding.owner);
         // Every row gets the same position, that of the whole trending entry.
         itemBinding.setPosition(holder.getBindingAdapterPosition());
         itemBinding.executePendingBindings();
      }
   }
}
