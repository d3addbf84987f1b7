package easy.launcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import easy.launcher.workspace.widget.hotseat.HotSeatWidgetView;
import easy.launcher.workspace.widget.mru.MruAppsWidgetView;

/**
 * The home page's views that the spotlight tour points at after the search bar: the clock and
 * weather header, the most-used apps and the hotseat (with its all-apps button).
 */
public final class HomeTourViews {
    public final ConstraintLayout firstView;
    public final MruAppsWidgetView thirdView;
    public final HotSeatWidgetView appDrawer;

    public HomeTourViews(ConstraintLayout firstView, MruAppsWidgetView thirdView, HotSeatWidgetView appDrawer) {
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.appDrawer = appDrawer;
    }
}
