/*
 * Abstract data binding for a layout containing a ComposeView, a ContentHolder and a TabLayout,
 * whose views are fixed at construction.
 */
package easy.launcher;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedComposeBinding extends androidx.databinding.ViewDataBinding {
    public static final int sIncludes = 0;
    public final ComposeView composeView;
    public final ContentHolder contentHolder;
    public final TabLayout tabLayout;

    public TabbedComposeBinding(Marker7 marker7, View view, ComposeView composeView, ContentHolder contentHolder, TabLayout tabLayout) {
        // The 1 passed up is the number of observable local fields this binding tracks.
        super(marker7, view, 1);
        this.composeView = composeView;
        this.contentHolder = contentHolder;
        this.tabLayout = tabLayout;
    }
}
