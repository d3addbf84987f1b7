package easy.launcher;

import android.view.View;

/**
 * A view's click listener that hands the click, with its id, to a binding: kind 0 to a
 * ClickAware, kind 1 to a ClickHandler, kind 2 to a ClickCallback.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;
    public final int kind;

    public ClickListener(Object target, int id, int kind) {
        this.target = target;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((ClickAware) target).onClick(id, view);
        } else if (kind == 1) {
            ((ClickHandler) target).onClick(id, view);
        } else {
            ((ClickCallback) target)._internalCallbackOnClick(id, view);
        }
    }
}
