/*
 * View holder that looks up the text view once and stores itself as the view's tag.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder {

    public final TextView textView;
    public final View view;

    public ItemViewHolder(View view) {
        this.view = view;
        textView = view.findViewById(R.id.text);
        view.setTag(this);
    }

}
