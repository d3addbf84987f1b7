package easy.launcher;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of feature_search2_item_sponsored_links_row: the horizontal list of one sponsored links row (see RowListBinding). */
public final class LinearHolder extends RowListBinding {
    public LinearHolder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
