package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.launcher.cpa.data.api.model.CpaOffer;

/**
 * Binding of activity_eet_cpa_offer, the offer screen: the app bar with its toolbar and the app's
 * name, the shadow under it, the page's list and the progress view. Binds the offer (variable 19)
 * and the list's adapter (3).
 */
public abstract class ActivityBinding extends androidx.databinding.ViewDataBinding {
    public final AppBarLayout appBar;
    public final CircularProgressIndicator progressView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView scrollTarget;
    public final View shadowView;
    protected CpaOffer offer;
    protected RecyclerView.Adapter adapter;

    public ActivityBinding(Marker7 bindingComponent, View root, AppBarLayout appBar, CircularProgressIndicator progressView,
            RecyclerView recyclerView, MaterialToolbar toolbar, TextView scrollTarget) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.scrollTarget = scrollTarget;
        this.shadowView = root.findViewById(R.id.shadow_view);
    }

    public CpaOffer getOffer() {
        return offer;
    }

    public abstract void setOffer(CpaOffer offer);

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
