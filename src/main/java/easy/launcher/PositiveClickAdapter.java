/*
 * Adapts a Material date picker's positive-button click to a PairCallback, passing the selected
 * value through as is. Nothing else in the click handler affects what the callback receives.
 */
package easy.launcher;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import easy.launcher.qrscanner.view.ContentDateLayout;

public final class PositiveClickAdapter implements MaterialPickerOnPositiveButtonClickListener<Object> {
    public final PairCallback callback;

    public PositiveClickAdapter(PairCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object p0) {
        int i = ContentDateLayout.stability;
        this.callback.invoke(p0);
    }
}
