/*
 * Long-click listener that always returns false, so the long click is never consumed.
 */
package easy.launcher;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
