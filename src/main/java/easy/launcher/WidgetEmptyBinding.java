/*
 * Binds two resource ids to the icon and text of an inflated widget_empty layout. inflate builds
 * the root, optionally adds it to the parent, and the constructor finds both views and marks the
 * binding dirty. Each setter stores an id and calls invalidateAll, which sets the dirty flag under
 * the binding's lock and requests a rebind. executeBindings later clears the flag and pushes both
 * ids to the views, and setVariable and onFieldChange always return false.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of widget_empty.xml: the icon and text resources of a widget's empty state. */
public final class WidgetEmptyBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView text;
    private int iconRes;
    private int textRes;
    private boolean dirty = true;

    /**
     * The zero given to the superclass is the count of observed local fields, which matches
     * onFieldChange never reacting to one.
     */
    private WidgetEmptyBinding(View root) {
        super(null, root, 0);
        this.icon = root.findViewById(R.id.widget_empty_icon);
        this.text = root.findViewById(R.id.widget_empty_text);
        invalidateAll();
    }

    public static WidgetEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still applies its layout params, and the
        // root, not the parent, is what the binding wraps.
        View root = inflater.inflate(R.layout.widget_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WidgetEmptyBinding(root);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        invalidateAll();
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    /** A zero id leaves the view empty. */
    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are set, so a setter called meanwhile marks the
        // binding dirty again and schedules another pass.
        synchronized (this) {
            dirty = false;
        }
        icon.setImageDrawable(iconRes != 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), iconRes) : null);
        text.setText(textRes != 0 ? text.getResources().getText(textRes) : null);
    }
}
