/*
 * Abstract base of a data binding for a list row. The subclass passes in the row's four views. The
 * three variables are untyped, so the code that sets them must supply the expected kinds.
 */
package easy.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of layout_eet_cpa_explore_item's binding (item 15, actions 14,
 * position 16).
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final TextView descriptionView;
    public final ImageView logoView;
    public final TextView ratingView;
    public final TextView nameView;
    public Object item;
    public Object actions;
    public Object position;

    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, TextView descriptionView,
            ImageView logoView, TextView ratingView, TextView nameView) {
        // Zero observable local fields: changes inside the variables are not watched and reach the
        // views only when they are set again.
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.logoView = logoView;
        this.ratingView = ratingView;
        this.nameView = nameView;
    }
}
