/*
 * Function object for the search screen; its kind value selects one of seven behaviors over the
 * captured SearchActivity. Kinds 0 to 5 take an adapter position and report whether the item there
 * is of a given row type. Kinds 0 to 2 check the suggestion adapter and kinds 3 to 5 the action
 * adapter. Any other kind consumes a loading, success or error state for the header list and
 * updates the header adapter. On a no-network error it also sets up a connectivity receiver, at
 * most one per activity.
 */
package easy.launcher;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.network.exception.NoNetworkException;
import com.ralvolia.feature.search2.ui.main.SearchActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SearchResultPredicate implements Function1 {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultPredicate(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isOther;
        // Starts true and is cleared when the item is not of the expected type, so kinds 0 to 4
        // return true only on a match.
        boolean matches = true;
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The argument is an adapter position boxed as an Integer, and getItem must accept
                // it.
                int titlePosition = ((Integer) obj).intValue();
                if (!(searchActivity.suggestionAdapter.getItem(titlePosition) instanceof SectionTitleItem)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 1:
                int rowPosition = ((Integer) obj).intValue();
                // Same test as kind 0, but for message rows in the suggestion adapter.
                if (!(searchActivity.suggestionAdapter.getItem(rowPosition) instanceof MessageRow)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 2:
                int entryPosition = ((Integer) obj).intValue();
                if (!(searchActivity.suggestionAdapter.getItem(entryPosition) instanceof LinkSuggestionItem)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 3:
                int actionTitlePosition = ((Integer) obj).intValue();
                // Kinds 3 and 4 repeat kinds 0 and 1 against the action adapter instead of the
                // suggestion adapter.
                if (!(searchActivity.actionAdapter.getItem(actionTitlePosition) instanceof SectionTitleItem)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 4:
                int actionRowPosition = ((Integer) obj).intValue();
                if (!(searchActivity.actionAdapter.getItem(actionRowPosition) instanceof MessageRow)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 5:
                int actionPosition = ((Integer) obj).intValue();
                ListItem listItem = searchActivity.actionAdapter.getItem(actionPosition);
                // Kind 5 inverts the test. It returns true for any action item that is not a
                // section title, message row or sponsored-links row, such as an ordinary action
                // entry.
                if ((listItem instanceof SectionTitleItem) || (listItem instanceof MessageRow) || (listItem instanceof SponsoredLinksRow)) {
                    isOther = false;
                } else {
                    isOther = true;
                }
                return Boolean.valueOf(isOther);
            default:
                // Only LoadingState, SuccessState and ErrorState are handled; any other state
                // returns Unit and changes nothing.
                ResultState appKey = (ResultState) obj;
                if (appKey instanceof LoadingState) {
                    Timber.Forest forest = Timber.Forest;
                    forest.d("onCreate: actions loading");
                    EntityAdapter entityAdapter = searchActivity.headerAdapter;
                    List list = (List) ((LoadingState) appKey).data;
                    // A loading state may carry no data yet. A null list becomes empty, so the
                    // header adapter is cleared rather than handed null.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    entityAdapter.setItems(list);
                } else if (appKey instanceof SuccessState) {
                    Timber.Forest forest2 = Timber.Forest;
                    forest2.d("onCreate: actions success");
                    // On success the data is passed as is. The list then scrolls back to the top,
                    // but only if the binding and its recycler view exist.
                    List list2 = (List) ((SuccessState) appKey).data;
                    searchActivity.headerAdapter.setItems(list2);
                    SearchViewsBinding binding = searchActivity.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                } else if (appKey instanceof ErrorState) {
                    Timber.Forest forest3 = Timber.Forest;
                    ErrorState errorState = (ErrorState) appKey;
                    forest3.e(errorState.error, "onCreate: actions error, " + errorState.error.getMessage());
                    EntityAdapter entityAdapter2 = searchActivity.headerAdapter;
                    // Data carried with the error is still shown, with null treated as an empty
                    // list.
                    List list3 = (List) errorState.data;
                    if (list3 == null) {
                        list3 = CollectionsKt.emptyList();
                    }
                    entityAdapter2.setItems(list3);
                    if (errorState.error instanceof NoNetworkException) {
                        // A non-null networkReceiver on the activity means one is already in
                        // place, so repeated no-network errors never register a second one.
                        if (searchActivity.networkReceiver != null) {
                            forest3.d("registerNetworkConnectedReceiver: already registered");
                        } else {
                            forest3.d("registerNetworkConnectedReceiver: ");
                            SearchActivityAction callback = new SearchActivityAction(searchActivity, 3);
                            NetworkReceiver receiver = new NetworkReceiver(callback);
                            if (!receiver.registered) {
                                // Listens for connectivity-change broadcasts; 2 is ContextCompat's
                                // RECEIVER_EXPORTED flag.
                                ContextCompat.registerReceiver(searchActivity, receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 2);
                                // Marking the receiver registered keeps this instance from being
                                // registered twice.
                                receiver.registered = true;
                            }
                            // Storing the receiver on the activity is what later errors check to
                            // skip re-registration.
                            searchActivity.networkReceiver = receiver;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
