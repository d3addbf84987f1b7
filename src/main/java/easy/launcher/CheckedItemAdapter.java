/*
 * Array adapter for a multi-choice dialog list. As each row view is built, it marks that row
 * checked in the list view when the owner's checkedItems flag for the position is set.
 */
package easy.launcher;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedItemAdapter extends ArrayAdapter {
    public final DialogParams owner;
    public final AlertController$RecycleListView listView;

    public CheckedItemAdapter(DialogParams owner, ContextThemeWrapper contextThemeWrapper, int resource, CharSequence[] items, AlertController$RecycleListView listView) {
        // Each item's text goes into the android.R.id.text1 view of the row layout.
        super(contextThemeWrapper, resource, android.R.id.text1, items);
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View itemView = super.getView(position, view, parent);
        boolean[] checkedItems = this.owner.checkedItems;
        // A null array leaves every row alone. False flags are not unchecked here, so only true
        // flags reach the list view. The array must be at least as long as the item list, or
        // indexing throws.
        if (checkedItems != null && checkedItems[position]) {
            this.listView.setItemChecked(position, true);
        }
        return itemView;
    }
}
