package easy.launcher;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of all_apps_container.xml: the app bar with its close button over the app list fragment. */
public abstract class AllAppsLayoutBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppBarLayout allAppsAppBar;
    public final ImageView allAppsClose;
    public final MaterialToolbar allAppsToolbar;
    public final FragmentContainerView launcherAppsFragmentView;

    public AllAppsLayoutBindingBase(Marker7 bindingComponent, View root, AppBarLayout appBar, ImageView close, MaterialToolbar toolbar, FragmentContainerView fragmentView) {
        super(bindingComponent, root, 0);
        this.allAppsAppBar = appBar;
        this.allAppsClose = close;
        this.allAppsToolbar = toolbar;
        this.launcherAppsFragmentView = fragmentView;
    }
}
