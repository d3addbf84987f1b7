/*
 * Filter with two modes set by the constructor used. Mode 0, from the FilterableListAdapter
 * constructor, filters that adapter's in-memory items. Mode 1, from the no-argument constructor,
 * queries a suggestions cursor through a SearchSuggestionsAdapter that is also a ReadyTask.
 * performFiltering runs on Filter's worker thread, and publishResults hands its results back to
 * the same source adapter. In mode 1, source must be assigned before any filtering.
 */
package easy.launcher;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SuggestionFilter extends Filter {
    /**
     * Mode 0 expects a FilterableListAdapter here. Mode 1 expects a SearchSuggestionsAdapter that
     * can also be cast to ReadyTask.
     */
    public Filterable source;
    public final int mode;

    public SuggestionFilter(FilterableListAdapter owner) {
        this.mode = 0;
        this.source = owner;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        switch (this.mode) {
            case 1:
                Cursor cursor = (Cursor) obj;
                // In mode 1 a result cursor is turned into text by the adapter's convertToString;
                // mode 0 keeps Filter's default conversion.
                return ((ReadyTask) ((SearchSuggestionsAdapter) this.source)).convertToString(cursor);
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        switch (this.mode) {
            case 0:
                Filter.FilterResults filterResults = new Filter.FilterResults();
                String raw;
                String query;
                // Lower-casing with Locale.ROOT keeps matching independent of the device locale; a
                // null constraint gives a null query.
                if (constraint != null && (raw = constraint.toString()) != null) {
                    query = raw.toLowerCase(Locale.ROOT);
                } else {
                    query = null;
                }
                FilterableListAdapter owner = (FilterableListAdapter) this.source;
                // For example, the query "ma" keeps labeled items whose label contains "ma" in any
                // case, such as "Maps". These are appended after whatever queryProvider returns
                // for "ma".
                if (query != null && query.length() > 0) {
                    // Only LabeledItem entries are searched, so items of other types are dropped
                    // from filtered results.
                    Iterable labeledItems = CollectionsKt.filterIsInstance(owner.allItems, LabeledItem.class);
                    ArrayList matches = new ArrayList();
                    for (Object next : labeledItems) {
                        String lowerCase = ((LabeledItem) next).info.label.toLowerCase(Locale.ROOT);
                        if (StringsKt.contains(lowerCase, query, false)) {
                            matches.add(next);
                        }
                    }
                    // Provider results come first, then the label matches in allItems order.
                    List plus = CollectionsKt.plus((Collection) owner.queryProvider.invoke(query), (Iterable) matches);
                    filterResults.values = plus;
                } else {
                    // A null or empty query shows the full, unfiltered list.
                    List list = owner.allItems;
                    filterResults.values = list;
                }
                return filterResults;
            default:
                ReadyTask cursorFilter = (ReadyTask) ((SearchSuggestionsAdapter) this.source);
                String loadFilter = constraint == null ? "" : constraint.toString();
                View view = cursorFilter.searchView;
                // The query runs only while the search view and its window are both visible (0 is
                // View.VISIBLE). Otherwise the result is empty.
                boolean isShown = view.getVisibility() == 0;
                if (isShown && view.getWindowVisibility() == 0) {
                    try {
                        cursor = cursorFilter.querySuggestions(cursorFilter.searchable, loadFilter);
                        if (cursor != null) {
                            // Calling getCount here makes the cursor fill on the worker thread. An
                            // exception from that is caught and logged the same way as one from
                            // the query.
                            cursor.getCount();
                        }
                    } catch (RuntimeException e) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                } else {
                    cursor = null;
                }
                Filter.FilterResults results = new Filter.FilterResults();
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        switch (this.mode) {
            case 0:
                // A null list is published as an empty one.
                List list = (List) results.values;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                ((FilterableListAdapter) this.source).submitFiltered(list);
                return;
            default:
                SearchSuggestionsAdapter cursorAdapter = (SearchSuggestionsAdapter) this.source;
                Cursor oldCursor = cursorAdapter.cursor;
                Object obj = results.values;
                // The cursor is replaced only by a new, different one. A null result keeps the
                // current cursor, and an identical one is not swapped onto itself.
                if (obj != null && obj != oldCursor) {
                    ReadyTask readyTask = (ReadyTask) cursorAdapter;
                    Cursor cursor = (Cursor) obj;
                    readyTask.changeCursor(cursor);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 leaves source null, and the casts in the mode 1 paths fail until it is assigned.
     */
    public SuggestionFilter() {
        this.mode = 1;
    }
}
