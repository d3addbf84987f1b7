/*
 * Holds the views of the all-apps screen layout: a fast scroller with its thumb, a frame
 * container, a progress bar and the app list. The constructor sets these views once. Subclasses
 * supply setAdapter, which receives the list adapter.
 */
package easy.launcher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import easy.launcher.allapps.view.AllAppsRecyclerView;

public abstract class AllAppsBinding extends androidx.databinding.ViewDataBinding {

    public final FastScrollerThumbView fastScrollerThumb;

    public final FastScrollerView fastScrollerView;

    public final FrameLayout container;

    /**
     * Left mutable and unset by the constructor, so unlike the view fields it can change after
     * construction.
     */
    public RecyclerView.Adapter adapter;

    public final ProgressBar progressBar;

    public final AllAppsRecyclerView recyclerView;

    public AllAppsBinding(Marker7 bindable, View root, FastScrollerView fastScrollerView, FrameLayout container, FastScrollerThumbView fastScrollerThumb, ProgressBar progressBar,
                             AllAppsRecyclerView recyclerView) {
        // The zero tells the data-binding base that this binding watches no observable fields.
        super(bindable, root, 0);
        this.fastScrollerView = fastScrollerView;
        this.container = container;
        this.fastScrollerThumb = fastScrollerThumb;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);
}
