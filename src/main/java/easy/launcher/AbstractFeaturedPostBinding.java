/*
 * Holds the views of the featured-post layout as final fields, each set once by the constructor,
 * along with a public adapter field. Binding a new adapter goes through the abstract setAdapter.
 */
package easy.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;

/**
 * The binding of the featured-post layout (`featured_post`): app bar, picture, list, progress and
 * actions bar; its variable is the list's adapter.
 */
public abstract class AbstractFeaturedPostBinding extends androidx.databinding.ViewDataBinding {
    public final AppBarLayout appbar;
    public final BottomActionsBar bottomActionsBar;
    public final ImageView featuredImage;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Starts null; nothing in this class writes to it.
     */
    public RecyclerView.Adapter adapter;

    public AbstractFeaturedPostBinding(Marker7 bindingComponent, View root, AppBarLayout appbar, BottomActionsBar bottomActionsBar, ImageView featuredImage, CircularProgressIndicator progressBar, RecyclerView recyclerView, MaterialToolbar toolbar, TextView toolbarTitle) {
        // The last argument is the binding's count of observed local fields, and there are none
        // here.
        super(bindingComponent, root, 0);
        this.appbar = appbar;
        this.bottomActionsBar = bottomActionsBar;
        this.featuredImage = featuredImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
