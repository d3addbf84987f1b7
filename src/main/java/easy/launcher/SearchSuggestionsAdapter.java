/*
 * Renders search suggestions as a lifecycle observer of content state. showLoading puts a loading
 * row into an empty adapter. showContent maps each suggestion to a row, mixes in native ad rows
 * when all are topics, appends a keyboard spacer and scrolls to the top. showError and empty
 * results fall back to a single message row. The ad source is built in the constructor and
 * released in onDestroy. binding may be null; then the spacer height is 0 and nothing scrolls.
 */
package easy.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.ads.nativead.source.NativeAdSource;
import com.ralvolia.core.ads.view.EetNativeAdSize;
import com.ralvolia.core.network.exception.NoNetworkException;
import com.ralvolia.feature.search2.ads.cache.AdRepository;
import com.ralvolia.feature.search2.ui.main.SearchActivity;
import com.ralvolia.feature.search2.ui.main.SuggestItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class SearchSuggestionsAdapter implements ContentStateObserver {
    /**
     * Assigned from outside after views exist; every read here checks it for null.
     */
    public SearchViewsBinding binding;
    public final SearchActivity activity;
    public final SearchViewModel2 presenter;
    public final EntityAdapter adapter;
    public final SearchAdSource adsManager;

    public SearchSuggestionsAdapter(
            SearchActivity searchActivity,
            SearchViewModel2 viewModel,
            EntityAdapter adapter,
            AdRepository adCache) {
        this.activity = searchActivity;
        this.presenter = viewModel;
        this.adapter = adapter;
        // Requests medium native ads with the search ad unit string, tagged with the activity's
        // screen name.
        NativeAdSource adLoader =
                new NativeAdSource(
                        new NativeAdRequest(
                                ActivityNavigator.getScreenName(searchActivity),
                                EetNativeAdSize.MEDIUM,
                                searchActivity.getString(R.string.admob_native_search)));
        // Built before the lifecycle observer is added, so onDestroy always finds it set.
        this.adsManager =
                new SearchAdSource(
                        searchActivity,
                        adLoader,
                        adCache,
                        new AdLoadedCallback(this, 20),
                        4);
        // From here on, destroying the activity calls onDestroy, which releases adsManager.
        searchActivity.getLifecycle().addObserver(this);
    }

    @Override
    public final void showError(Object value, Throwable th) {
        // value is the last known list and may be null; th must be non-null, since getMessage is
        // called on it.
        List list = (List) value;
        Timber.Forest forest = Timber.Forest;
        Integer size = list != null ? Integer.valueOf(list.size()) : null;
        String message = th.getMessage();
        forest.e(th, "showError: " + size + ", " + message);
        Collection collection = (Collection) list;
        // Only a null or empty list is replaced with the error row. A non-empty list means earlier
        // results stay on screen.
        if (collection == null || collection.isEmpty()) {
            this.adapter.setItems(CollectionsKt.listOf(new MessageRow(
                    R.drawable.ic_baseline_running_with_errors_24,
                    this.activity.getString(th instanceof NoNetworkException
                                    ? R.string.network_unavailable_tap_to_try_again
                                    : R.string.content_not_found_tap_to_try_again),
                    new ActionLambda(this, 26))));
        }
    }

    @Override
    public final void showContent(Object value) {
        List list = (List) value;
        Timber.Forest.d("showContent: " + list.size());
        // An empty list is treated like null and goes straight to the empty-message check.
        if (((Collection) list).isEmpty()) {
            list = null;
        }
        EntityAdapter entityAdapter = this.adapter;
        Context context = this.activity;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // Ads are only mixed in when every suggestion is a trending topic.
            boolean allTopics = true;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();

                // Stops at the first item that is not a Topic; for example, [Topic, Link, Topic]
                // leaves allTopics false.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SuggestItem suggestItem = (SuggestItem) it.next();
                    if (!(suggestItem instanceof SuggestItem.Topic)) {
                        allTopics = false;
                        break;
                    }
                }
            }

            ArrayList arrayList = new ArrayList<>();

            int i = 0;
            // i is the zero-based index in the source list. The check below guards against the
            // index overflowing past Integer.MAX_VALUE.
            for (Object next : iterable) {
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                SuggestItem suggestItem = (SuggestItem) next;

                SuggestionItem itemState;
                // One row type per SuggestItem subtype. An unhandled subtype throws
                // NoWhenBranchMatchedException, so each new subtype needs a branch here.
                if (suggestItem instanceof SuggestItem.AppFeature) {
                    itemState =
                            new AppFeatureSuggestionItem(
                                    ((SuggestItem.AppFeature) suggestItem).getInfo());
                } else if (suggestItem instanceof SuggestItem.Autocomplete) {
                    itemState =
                            new AutocompleteSuggestionItem(
                                    ((SuggestItem.Autocomplete) suggestItem).getText());
                } else if (suggestItem instanceof SuggestItem.Link) {
                    itemState =
                            new LinkSuggestionItem(
                                    ((SuggestItem.Link) suggestItem).getLink());
                } else if (suggestItem instanceof SuggestItem.Recent) {
                    itemState =
                            new RecentSuggestionItem(
                                    ((SuggestItem.Recent) suggestItem).getText());
                } else if (suggestItem instanceof SuggestItem.Topic) {
                    itemState =
                            new TopicSuggestionItem(
                                    ((SuggestItem.Topic) suggestItem).getTopic());
                } else if (suggestItem
                        instanceof SuggestItem.UserExperience.UninstallApplication) {
                    // The uninstall and word-jumble rows are built from the activity context, not
                    // from data in the item.
                    itemState = new UninstallAppSuggestionItem(context);
                } else {
                    if (!(suggestItem
                            instanceof SuggestItem.UserExperience.WordJumbleSuggest)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    itemState = new WordJumbleSuggestionItem(context);
                }

                arrayList.add(itemState);
                // An ad follows source indexes 2, 16, 30 and so on. For example, 20 topics get ads
                // after the 3rd and 17th items, giving 22 rows before the spacer, provided
                // Ads.canShow allows it.
                if (allTopics
                        && i % 14 == 2
                        && Ads.canShow(
                                context.getApplicationContext())) {
                    SearchAdSource adsManager =
                            this.adsManager;
                    EetNativeAdSize eetNativeAdSize = EetNativeAdSize.MEDIUM;
                    NativeAdRow state =
                            new NativeAdRow(adsManager, eetNativeAdSize);
                    arrayList.add(state);
                }

                i = nextIndex;
            }

            ViewDataBinding viewBinding = this.binding;
            View root;
            if (viewBinding != null) {
                root = viewBinding.getRoot();
            } else {
                root = null;
            }
            // Height covered by the soft keyboard, if any.
            int keyboardInset;
            if (root != null) {
                int height = root.getRootView().getHeight();
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Example: a root view 2400 tall with a visible frame bottom of 1500 gives a 900
                // spacer; a negative difference is clamped to 0.
                keyboardInset = RangesKt.coerceAtLeast(height - rect.bottom, 0);
            } else {
                keyboardInset = 0;
            }
            // The spacer is always the last row, even when no other row precedes it.
            arrayList.add(new KeyboardSpacerRow(keyboardInset));
            // setItems replaces every row, including any loading or message row.
            entityAdapter.setItems(arrayList);
            SearchViewsBinding searchViewsBinding = this.binding;
            RecyclerView recyclerView;
            Unit unit;
            if (searchViewsBinding != null && (recyclerView = searchViewsBinding.recyclerView) != null) {
                recyclerView.scrollToPosition(0);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Returns only when the scroll ran. Without a binding or RecyclerView it falls
            // through, and the check below does nothing because at least two rows were just set.
            if (unit != null) {
                return;
            }
        }

        // The empty message is shown only if the adapter holds no rows other than a loading row,
        // so earlier results are never replaced by it.
        if (entityAdapter.items.size() == 0
                || (entityAdapter.items.size() == 1
                        && CollectionsKt.first(entityAdapter.items) instanceof LoadingItem)) {
            int icon = R.drawable.ic_baseline_filter_list_24;
            String string = context.getString(R.string.feature_search2_empty_no_suggest);
            entityAdapter.setItems(CollectionsKt.listOf(new MessageRow(icon, string, null)));
        }
    }

    @Override
    public final void showLoading(Object value) {
        List list = (List) value;
        Timber.Forest.d("showLoading: " + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
        EntityAdapter entityAdapter = this.adapter;
        // The loading row is added only to an empty adapter, so existing rows stay visible while
        // new content loads.
        if (entityAdapter.getItemCount() == 0) {
            entityAdapter.setItems(CollectionsKt.listOf(new LoadingItem()));
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner hasLifecycle) {
        Timber.Forest.d("onDestroy: ");
        // Ties the ad source's lifetime to the activity that owns this adapter.
        this.adsManager.release();
    }
}
