/*
 * Keeps the lifecycle of a ViewPager2 adapter's fragments in step with the visible page. The
 * fragment at the current item is set to Lifecycle.State.RESUMED with its menu shown, and every
 * other added fragment is set to STARTED with its menu hidden. updateFragmentMaxLifecycle reads
 * the adapter's fragment map, fragment manager and item count, plus the viewPager field, which
 * must be assigned before the first call, for example from getViewPager. primaryItemId remembers
 * the last page applied, so repeated calls for the same page do nothing unless forced.
 */
package easy.launcher;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentMaxLifecycleEnforcer {
    public AdapterDataObserver dataObserver;
    public LifecycleCallback lifecycleCallback;
    public PageSelectedCallback pageSelectedCallback;
    public long primaryItemId;
    public final FragmentAdapter adapter;
    public ViewPager2 viewPager;

    public FragmentMaxLifecycleEnforcer(FragmentAdapter adapter) {
        this.adapter = adapter;
        // -1 matches no page position, so the first call is never skipped as a repeat.
        this.primaryItemId = -1L;
    }

    /**
     * The RecyclerView must be the direct child of a ViewPager2; any other parent, including null,
     * raises IllegalStateException.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        } else {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
    }

    public final void updateFragmentMaxLifecycle(boolean force) {
        FragmentAdapter fragmentAdapter = this.adapter;
        if (fragmentAdapter.fragmentManager.S()) {
            return;
        }
        // A nonzero scroll state means a drag or settle is under way, so lifecycle changes wait
        // until the pager is idle.
        if (this.viewPager.getScrollState() != 0) {
            return;
        }
        FragmentSparseArray fragmentSparseArray = fragmentAdapter.fragments;
        if (fragmentSparseArray.isEmpty() || fragmentAdapter.getItemCount() == 0) {
            return;
        }
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem >= fragmentAdapter.getItemCount()) {
            return;
        }
        // Positions double as map keys: current item 3 looks up key 3L.
        long itemId = currentItem;
        if (itemId == this.primaryItemId && !force) {
            return;
        }
        Fragment fragment = (Fragment) fragmentSparseArray.get(itemId);
        // If the page's fragment is missing or not yet added, primaryItemId stays unchanged, so a
        // later call retries.
        if (fragment != null && fragment.isAdded()) {
            this.primaryItemId = itemId;
            androidx.fragment.app.a0 fragmentManager = fragmentAdapter.fragmentManager;
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
            ArrayList arrayList = new ArrayList();
            Fragment primaryFragment = null;
            for (int i = 0; i < fragmentSparseArray.size(); i++) {
                long key = fragmentSparseArray.keyAt(i);
                Fragment candidate = (Fragment) fragmentSparseArray.valueAt(i);
                if (candidate.isAdded()) {
                    if (key != this.primaryItemId) {
                        transaction.o(candidate, Lifecycle.State.STARTED);
                        ArrayList startedEvents = new ArrayList();
                        Iterator callbacks = ((CopyOnWriteArrayList) fragmentAdapter.fragmentEventDispatcher.callbacks).iterator();
                        // registered callbacks are not supported here
                        if (callbacks.hasNext()) {
                            throw RememberCoroutineScope.unexpectedElement(callbacks);
                        }
                        arrayList.add(startedEvents);
                    } else {
                        primaryFragment = candidate;
                    }
                    candidate.setMenuVisibility(key == this.primaryItemId);
                }
            }
            // The primary fragment is handled after the loop so that its events list is added
            // last.
            if (primaryFragment != null) {
                transaction.o(primaryFragment, Lifecycle.State.RESUMED);
                ArrayList resumedEvents = new ArrayList();
                Iterator callbacks = ((CopyOnWriteArrayList) fragmentAdapter.fragmentEventDispatcher.callbacks).iterator();
                if (callbacks.hasNext()) {
                    throw RememberCoroutineScope.unexpectedElement(callbacks);
                }
                arrayList.add(resumedEvents);
            }
            if (transaction.a.isEmpty()) {
                return;
            }
            transaction.k();
            // Reversing puts the primary fragment's events first, then the others in reverse map
            // order, before each list is dispatched.
            Collections.reverse(arrayList);
            for (List events : (ArrayList<List>) arrayList) {
                FragmentEventDispatcher.dispatchAll(events);
            }
        }
    }
}
