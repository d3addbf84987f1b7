package easy.launcher;

import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewOutlineProvider;

/** An {@link ViewOutlineProvider} that can take in {@link InputMethodService.Insets} and use the top inset */
public final class InsetOutlineProvider extends ViewOutlineProvider implements InsetsUpdater {

    public final View view;
    /**
     * -1 means no inset has been received yet.
     */
    public int topInset = -1;

    public InsetOutlineProvider(View view) {
        this.view = view;
        // Registers itself on the view, so constructing this replaces any existing outline
        // provider.
        view.setOutlineProvider(this);
    }

    @Override
    public final void updateTopInset(InputMethodService.Insets insets) {
        // The outline is invalidated only when the inset actually changes.
        if (this.topInset != insets.visibleTopInsets) {
            this.topInset = insets.visibleTopInsets;
            view.invalidateOutline();
        }
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (this.topInset == -1) {
            // Have not received top inset so use background
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        } else {
            // The outline spans from the received top inset down to the view's bottom.
            outline.setRect(view.getLeft(), this.topInset, view.getRight(), view.getBottom());
        }
    }
}
