package easy.launcher;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The binding of a screen with an app bar, a toolbar, a progress indicator and a list; its
 * variable is the list's adapter.
 */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public RecyclerView.Adapter adapter;

    public BaseBinding(Marker7 component, View root, CircularProgressIndicator progressBar, RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(component, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setRecyclerAdapter(RecyclerView.Adapter adapter);
}
