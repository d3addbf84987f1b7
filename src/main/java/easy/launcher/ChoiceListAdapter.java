/*
 * Single-choice list adapter whose items are pairs of a text-scale factor and a label. Each row is
 * inflated from a Material checked-text layout under a themed context. Its text is sized relative
 * to the first row's original text size, and the row is checked when its position equals the fixed
 * checked index.
 */
package easy.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import kotlin.Pair;

public final class ChoiceListAdapter extends BaseAdapter {
    public final List items;
    public final int checkedIndex;
    public final androidx.appcompat.view.ContextThemeWrapper themedContext;
    public final int layoutRes;
    /**
     * Pixel size measured from the first bound row; zero means it has not been measured yet.
     */
    public float baseTextSize;

    public ChoiceListAdapter(Context context, List items, int checkedIndex) {
        this.items = items;
        this.checkedIndex = checkedIndex;
        this.themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, com.google.android.material.R.style.Widget_Material3_CheckedTextView);
        this.layoutRes = com.google.android.material.R.layout.mtrl_alert_select_dialog_singlechoice;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Pair) this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        Pair pair = (Pair) this.items.get(i);
        // Recycled views are reused as given, so a row is inflated only when no view is passed in.
        if (view == null) {
            view = View.inflate(this.themedContext, this.layoutRes, null);
        }
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(android.R.id.text1);
        if (checkedTextView != null) {
            // Captured once so that recycled rows, which already carry a scaled size, do not
            // compound the scaling.
            if (this.baseTextSize == 0.0f) {
                this.baseTextSize = checkedTextView.getTextSize();
            }
            // Example: a base of 40 px and a factor of 1.5 gives 60 px; unit 0 sets the size in
            // pixels.
            float size = this.baseTextSize * ((Number) pair.getFirst()).floatValue();
            checkedTextView.setTextSize(0, size);
            checkedTextView.setText((CharSequence) pair.getSecond());
            checkedTextView.setChecked(i == this.checkedIndex);
        }
        return view;
    }
}
