package easy.launcher.qrscanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import easy.launcher.ColorPickerBinding;
import easy.launcher.ColorSelection;
import easy.launcher.ListenerDispatcher;
import easy.launcher.R;

/**
 * A labelled pair of colour bars (color_picker.xml): the first bar picks a hue, the second the
 * shade of it between white and black. The shade bar's colour is the selection, told to the
 * listener.
 */
public final class ColorBarsViewGroup extends LinearLayout {
    public final ColorPickerBinding binding;
    public ColorSelection selection;
    public Listener listener;

    public interface Listener {
        void onSelectionChanged(ColorSelection selection);
    }

    public ColorBarsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.color_picker, this);
        View[] roots = new View[getChildCount()];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = getChildAt(i);
        }
        binding = new ColorPickerBinding(roots);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.setText(attributes.getString(0));
        attributes.recycle();
        binding.executePendingBindings();
        // A hue reseeds the shade bar (ListenerDispatcher's default kind); a shade is the pick (kind 9).
        binding.mboundView2.setOnColorChangeListener((progress, color) -> new ListenerDispatcher(0, binding.mboundView1, null).onColorPicked(color));
        binding.mboundView1.setOnColorChangeListener((progress, color) -> new ListenerDispatcher(9, this, binding).onColorPicked(color));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows a selection: the hue bar first, so the shade bar's seeds follow it. */
    public void setState(ColorSelection state) {
        binding.mboundView2.setProgress(state.primaryProgress);
        binding.mboundView1.setProgress(state.secondaryProgress);
        selection = state;
    }
}
