/*
 * Gives the home screen's launcher layout typed access to its views. inflate builds the view tree
 * and the constructor looks up each view once by id. The class binds no variables, so its binding
 * callbacks do nothing and it never reports pending bindings.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import easy.launcher.widget.LauncherSearchBar;
import easy.launcher.workspace.NegativeOne;
import easy.launcher.workspace.PositiveOne;
import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;

/**
 * Binding for layout launcher: the search bar, the pager with the home screen's pages, and the
 * hotseat. */
public class LauncherBinding extends ViewDataBinding {
    public final FrameLayout launcherRoot;
    public final LauncherSearchBar searchBar;
    public final ViewPager2 pager;
    public final HotSeatWidgetView hotseat;
    public final FrameLayout pageContainer;
    public final LinearLayout homeView;
    public final PositiveOne positiveOne;
    public final NegativeOne negativeOne;
    /** The home page's views that the spotlight tour shows, set once the launcher has added its header. */
    public HomeTourViews tourViews;

    /**
     * The root itself must be a FrameLayout or the cast throws, and any other field is null when
     * the layout lacks its id. No binding component is passed and zero observable fields are
     * tracked, which is why onFieldChange has nothing to handle.
     */
    protected LauncherBinding(View root) {
        super(null, root, 0);
        this.launcherRoot = (FrameLayout) root;
        this.searchBar = root.findViewById(R.id.search_bar);
        this.pager = root.findViewById(R.id.launcher_pager);
        this.hotseat = root.findViewById(R.id.hotseat);
        this.pageContainer = root.findViewById(R.id.launcher_page_container);
        this.homeView = root.findViewById(R.id.home_view);
        this.positiveOne = root.findViewById(R.id.positive_one);
        this.negativeOne = root.findViewById(R.id.negative_one);
    }

    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's own layout_ attributes are not
        // applied and the caller must add the root to a container itself.
        return new LauncherBinding(inflater.inflate(R.layout.launcher, null, false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every variable id, telling callers this layout has none to set.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
