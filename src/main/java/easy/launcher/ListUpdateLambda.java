/*
 * Callback with two behaviours chosen by switchId. With id 0 it treats its argument as a List and
 * hands it to the host fragment's adapter. With any other id it treats the argument as an Integer
 * and schedules a PostedAction on the fragment's RecyclerView.
 */
package easy.launcher;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListUpdateLambda implements Function1 {
    public final int switchId;
    public final SearchResultsFragment host;

    public ListUpdateLambda(SearchResultsFragment searchResultsFragment, int i) {
        this.switchId = i;
        this.host = searchResultsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchId;
        SearchResultsFragment searchResultsFragment = this.host;
        switch (i) {
            case 0:
                SearchResultsFragment searchResultsFragment2 = searchResultsFragment;
                List list = (List) obj;
                searchResultsFragment2.getAdapter().setItems(list);
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                SearchResultsFragment searchResultsFragment3 = searchResultsFragment;
                View view = searchResultsFragment3.getRecyclerView();
                // With no RecyclerView available the Integer is dropped. post queues the
                // PostedAction on the view's message queue instead of running it inline.
                if (view != null) {
                    view.post(new PostedAction(searchResultsFragment3, intValue, 3));
                }
                return Unit.INSTANCE;
        }
    }
}
