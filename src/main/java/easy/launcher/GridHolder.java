package easy.launcher;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of feature_search2_item_sponsored_links_row_alt: the horizontal list of one sponsored links row (see RowListBinding). */
public final class GridHolder extends RowListBinding {
    public GridHolder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
