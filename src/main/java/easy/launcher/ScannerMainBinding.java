/*
 * Wraps the scanner main layout's root with its two required children, a BottomNavigationView and
 * a ViewPager2. inflate builds the view tree, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each child by id in a fixed order and throws if either one is absent.
 */
package easy.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of the scanner's main screen (fragment_scanner_main.xml): its pages and their tabs. */
public final class ScannerMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public final ViewPager2 pager;

    private ScannerMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation, ViewPager2 pager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the root by hand means bind always gets the
        // inflated LinearLayout, not the parent. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_scanner_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScannerMainBinding bind(View rootView) {
        // id is reassigned just before each lookup, so on failure it still holds the id that was
        // not found. The error therefore names the first missing view, with bottom_navigation
        // checked before pager.
        int id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                // The layout's root must be a LinearLayout; any other root type makes this cast
                // throw.
                return new ScannerMainBinding((LinearLayout) rootView, bottomNavigation, pager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
