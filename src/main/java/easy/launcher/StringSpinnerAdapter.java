/*
 * Spinner adapter that shows a list of strings. It uses one layout for the closed spinner and
 * another for its dropdown rows, and both paths share one helper that reuses or inflates an item
 * holder and sets its text.
 */
package easy.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class StringSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List items;

    public StringSpinnerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A holder is reused only when convertView's tag is an ItemViewHolder. Otherwise a new one is
     * inflated, so a null convertView or a foreign tag both lead to inflation. The item at
     * position must be a String, or the cast throws.
     */
    public final ItemViewHolder getViewHolder(View convertView, int layoutId, ViewGroup parent, int position) {
        Object object = null;
        if (convertView != null) {
            object = convertView.getTag();
        }
        ItemViewHolder holder = object instanceof ItemViewHolder ? (ItemViewHolder) object : null;
        if (holder == null) {
            // Inflating with attachToRoot false lets the parent supply layout parameters while the
            // spinner keeps control of adding the view.
            holder = new ItemViewHolder(LayoutInflater.from(this.context).inflate(layoutId, parent, false));
        }
        holder.textView.setText((String) this.items.get(position));
        return holder;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.getViewHolder(convertView, QrLayouts.qr_content_spinner_dropdown_item, parent, position).view;
    }

    @Override
    public final Object getItem(int position) {
        return (String) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Each item's id is its position, so ids shift when the list changes.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return this.getViewHolder(convertView, QrLayouts.qr_content_spinner_item, parent, position).view;
    }
}
