/*
 * Ties a spinner to its dropdown popup for the PopupTrigger base, which receives a separate anchor
 * view. getDrawerLayoutCompat hands back the popup, and applyTextDirection opens the spinner's
 * popup using the spinner's current text direction and alignment.
 */
package easy.launcher;

public final class SpinnerPopupBinding extends PopupTrigger {
    public final LauncherSpinner spinner;
    public final SpinnerDropdownPopup popup;

    public SpinnerPopupBinding(LauncherSpinner spinner, LauncherSpinner anchor, SpinnerDropdownPopup popup) {
        super(anchor);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public final ShowablePopup getDrawerLayoutCompat() {
        return this.popup;
    }

    @Override
    public final boolean applyTextDirection() {
        LauncherSpinner launcherSpinner = this.spinner;
        // Showing is skipped while the internal popup is already up, but true is returned either
        // way.
        if (!launcherSpinner.getInternalPopup().isShowing()) {
            int textDirection = launcherSpinner.getTextDirection();
            int textAlignment = launcherSpinner.getTextAlignment();
            launcherSpinner.spinnerPopup.show(textDirection, textAlignment);
        }
        return true;
    }
}
