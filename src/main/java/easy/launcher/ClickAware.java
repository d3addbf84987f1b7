package easy.launcher;

import android.view.View;

/**
 * A binding of the CPA and home card rows that handles the clicks of its views, told apart by
 * source id (ClickListener kind 0).
 */
public interface ClickAware {
    void onClick(int id, View view);
}
