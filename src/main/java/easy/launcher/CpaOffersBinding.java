/*
 * Binds cpa_offers.xml by looking up each required child by id in a fixed order. The binding is
 * built only when all four children exist. At the first view that is not found, bind throws a
 * NullPointerException that names that view's resource.
 */
package easy.launcher;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding of the offers list (cpa_offers.xml): the app bar with its explore header over the page container. */
public final class CpaOffersBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View exploreHeader;
    public final FrameLayout container;

    private CpaOffersBinding(CoordinatorLayout rootView, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, View exploreHeader, FrameLayout container) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.exploreHeader = exploreHeader;
        this.container = container;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CpaOffersBinding bind(View rootView) {
        int id;
        // The labeled block lets each null check break out to one shared error path. id still
        // holds the id that failed; for example, a null collapsing toolbar leaves id at
        // R.id.collapsing_toolbar.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.explore_header;
            View exploreHeader = ViewBindings.findChildViewById(rootView, id);
            if (exploreHeader == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The root is cast, not searched, so a root that is not a CoordinatorLayout throws
            // ClassCastException here.
            return new CpaOffersBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, exploreHeader, container);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
