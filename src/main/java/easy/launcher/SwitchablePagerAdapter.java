/*
 * ViewPager adapter with two behaviors, chosen by which constructor is used. In mode 0 it pools
 * PageHolder objects that wrap ZoomableImageView pages and binds each page's item through a
 * PageBinder. It also keeps each page's view hierarchy state by position, so saveState and
 * restoreState carry it across recreation. In mode 1 it shows two tab fragments, batches their
 * adds and removals into one BackStackRecord that finishUpdate commits, and tracks which fragment
 * is primary for menu and visibility hints. Each mode-dependent field must be cast to the type its
 * mode stores.
 */
package easy.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 recycles zoomable page views bound from a list of items; mode 1 hosts two tab fragments.
 * Each field serves a different role depending on the mode.
 */
public final class SwitchablePagerAdapter extends PagerAdapter {
    /**
     * 0 means pooled image pages and 1 means two tab fragments. The constructors set it, and every
     * override switches on it.
     */
    public int mode;
    /**
     * Mode 0: SparseArray of PagePool, where instantiateItem only uses key 0. Mode 1: the
     * FragmentManager that owns the tabs.
     */
    public final Object pagePoolsOrManager;
    /**
     * Mode 0: SparseArray from page position to a Bundle of saved view state. Mode 1: the
     * transaction being built, or null when none is pending.
     */
    public Object savedStatesOrTransaction;
    /**
     * Mode 0: the Context that new image views are built with. Mode 1: the fragment last created
     * for position 1.
     */
    public Object contextOrSecondFragment;
    /**
     * Mode 0: the PageBinder that fills a page from its item. Mode 1: page titles indexed by
     * position.
     */
    public final Object binderOrTitles;
    /**
     * Mode 0: enabled state copied to each image view when it is created. Mode 1: true while
     * finishUpdate commits, which blocks a nested commit.
     */
    public boolean enabledOrCommitting;
    /**
     * Mode 0: the item list, one page per element. Mode 1: the primary fragment, or null.
     */
    public Object itemsOrCurrentFragment;
    /**
     * Mode 0: every PageHolder created, which is only ever added to here. Mode 1: the fragment
     * last created for position 0.
     */
    public Object createdHoldersOrFirstFragment;

    public SwitchablePagerAdapter(Context context, List list, PageBinder binder, boolean z) {
        super();
        this.mode = 0;
        this.pagePoolsOrManager = new SparseArray();
        this.savedStatesOrTransaction = new SparseArray();
        this.contextOrSecondFragment = context;
        this.binderOrTitles = binder;
        this.enabledOrCommitting = z;
        this.itemsOrCurrentFragment = list;
        this.createdHoldersOrFirstFragment = new ArrayList();
    }

    private void applyParcelableState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.mode) {
            case 0:
                // Objects that are not PageHolder are ignored. Clearing inUse returns the holder
                // and its view to the pool for the next instantiateItem.
                if (obj instanceof PageHolder) {
                    PageHolder holder = (PageHolder) obj;
                    viewGroup.removeView(holder.itemView);
                    holder.inUse = false;
                }
                return;
            default: {
                Fragment fragment = (Fragment) obj;
                // Created lazily because finishUpdate clears the transaction after each commit.
                if (((BackStackRecord) this.savedStatesOrTransaction) == null) {
                    this.savedStatesOrTransaction = new BackStackRecord((FragmentManager) this.pagePoolsOrManager);
                }
                ((BackStackRecord) this.savedStatesOrTransaction).l(fragment);
                // Forgetting a destroyed primary keeps setPrimaryItem from later changing hints on
                // a fragment that has left the pager.
                if (fragment.equals((Fragment) this.itemsOrCurrentFragment)) {
                    this.itemsOrCurrentFragment = null;
                }
                return;
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        switch (this.mode) {
            case 1:
                // Null means nothing was added or removed since the last commit. The base
                // finishUpdate is not called in mode 1.
                if (((BackStackRecord) this.savedStatesOrTransaction) == null) {
                    break;
                } else {
                    // The flag blocks a commit from starting while another is in progress; finally
                    // resets it even if the commit throws.
                    if (!this.enabledOrCommitting) {
                        try {
                            this.enabledOrCommitting = true;
                            BackStackRecord transaction = (BackStackRecord) this.savedStatesOrTransaction;
                            if (transaction.g) {
                                throw new IllegalStateException("This transaction is already being added to the back stack");
                            }
                            transaction.h = false;
                            transaction.r.A(transaction, true);
                        } finally {
                            this.enabledOrCommitting = false;
                        }
                    }
                    // Dropped even when the commit was skipped, so the next update starts a fresh
                    // transaction.
                    this.savedStatesOrTransaction = null;
                    break;
                }
            default:
                super.finishUpdate(viewGroup);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // The count follows the list at call time, and an empty list gives no pages.
                return ((List) this.itemsOrCurrentFragment).size();
            default:
                return 2;
        }
    }

    @Override
    public int getItemPosition(Object obj) {
        switch (this.mode) {
            case 0:
                // -2 is POSITION_NONE, so after notifyDataSetChanged every page is destroyed and
                // instantiated again from the current list.
                return -2;
            default:
                return super.getItemPosition(obj);
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        switch (this.mode) {
            case 1:
                // Throws ArrayIndexOutOfBoundsException if fewer titles were given than the two
                // positions.
                return ((String[]) this.binderOrTitles)[i];
        }
        return super.getPageTitle(i);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0: {
                SparseArray sparseArray = (SparseArray) this.pagePoolsOrManager;
                PagePool pool = (PagePool) sparseArray.get(0);
                if (pool == null) {
                    pool = new PagePool(this);
                    sparseArray.put(0, pool);
                }
                PageHolder holder;
                int index = 0;
                // Takes the first free holder in pool order: with holder A in use and B free, B is
                // reused. A new page is built only when all holders are busy.
                while (true) {
                    ArrayList arrayList = pool.holders;
                    if (index < arrayList.size()) {
                        holder = (PageHolder) arrayList.get(index);
                        if (!holder.inUse) {
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        SwitchablePagerAdapter owner = pool.adapter;
                        ZoomableImageView imageView = new ZoomableImageView((Context) owner.contextOrSecondFragment);
                        // The enabled flag and the drag listener are set only at creation, so
                        // later changes to enabledOrCommitting reach only pages built afterwards.
                        imageView.setEnabled(owner.enabledOrCommitting);
                        imageView.setOnViewDragListener(new BaseNode(imageView, 13));
                        holder = new PageHolder(owner, imageView);
                        ((ArrayList) owner.createdHoldersOrFirstFragment).add(holder);
                        arrayList.add(holder);
                        break;
                    }
                }
                holder.inUse = true;
                holder.position = i;
                View view = holder.itemView;
                viewGroup.addView(view);
                holder.position = i;
                SwitchablePagerAdapter holderAdapter = holder.adapter;
                PageBinder binder = (PageBinder) holderAdapter.binderOrTitles;
                Object item = ((List) holderAdapter.itemsOrCurrentFragment).get(i);
                // The item comes from the list at position i, so i must be below getCount.
                binder.bind(holder.content, item);
                // Saved state is applied after binding so the bind does not overwrite it. A
                // position without a Bundle containing "zm3" keeps the freshly bound state.
                Parcelable parcelable = (Parcelable) ((SparseArray) this.savedStatesOrTransaction).get(i);
                SparseArray sparseParcelableArray = null;
                if (parcelable != null && (parcelable instanceof Bundle) && ((Bundle) parcelable).containsKey("zm3")) {
                    sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("zm3");
                }
                if (sparseParcelableArray != null) {
                    view.restoreHierarchyState(sparseParcelableArray);
                }
                return holder;
            }
            default: {
                FragmentManager fragmentManager = (FragmentManager) this.pagePoolsOrManager;
                if (((BackStackRecord) this.savedStatesOrTransaction) == null) {
                    this.savedStatesOrTransaction = new BackStackRecord(fragmentManager);
                }
                // The tag joins the container id and the position, so container 42 and position 1
                // give "android:switcher:42:1". A fragment returned for the tag is reused through
                // an op on the transaction instead of being recreated.
                Fragment fragment = fragmentManager.E("android:switcher:" + viewGroup.getId() + ":" + i);
                if (fragment != null) {
                    ((BackStackRecord) this.savedStatesOrTransaction).c(new FragmentOp(fragment, 7));
                } else {
                    // New fragments for positions 0 and 1 are recorded in their fields. Any other
                    // position gets a FirstTabFragment that is not recorded.
                    if (i == 0) {
                        fragment = new FirstTabFragment();
                        this.createdHoldersOrFirstFragment = fragment;
                    } else if (i == 1) {
                        fragment = new SecondTabFragment();
                        this.contextOrSecondFragment = fragment;
                    } else {
                        fragment = new FirstTabFragment();
                    }
                    ((BackStackRecord) this.savedStatesOrTransaction).e(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + i, 1);
                }
                // Every fragment except the current primary starts with menus off and marked not
                // visible to the user until setPrimaryItem selects it.
                if (fragment != ((Fragment) this.itemsOrCurrentFragment)) {
                    fragment.setMenuVisibility(false);
                    fragment.setUserVisibleHint(false);
                }
                return fragment;
            }
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.mode) {
            case 0:
                // Matches by identity with the holder's own view, because holders move between
                // positions.
                return (obj instanceof PageHolder) && ((PageHolder) obj).itemView == view;
            default:
                return ((Fragment) obj).getView() == view;
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        switch (this.mode) {
            case 0:
                // A Bundle replaces the saved-state map with its "an3" array, or with an empty one
                // if that array is absent. Any other parcelable leaves the map unchanged, and mode
                // 1 restores nothing.
                if (parcelable != null && (parcelable instanceof Bundle)) {
                    Bundle bundle = (Bundle) parcelable;
                    bundle.setClassLoader(classLoader);
                    SparseArray sparseParcelableArray = bundle.getSparseParcelableArray("an3");
                    if (sparseParcelableArray == null) {
                        sparseParcelableArray = new SparseArray();
                    }
                    this.savedStatesOrTransaction = sparseParcelableArray;
                }
                super.restoreState(parcelable, classLoader);
                break;
        }
    }

    @Override
    public final Parcelable saveState() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList();
                SparseArray sparseArray = (SparseArray) this.pagePoolsOrManager;
                int size = sparseArray.size();
                for (int i = 0; i < size; i++) {
                    // The pool count is rechecked on each pass, and a change during the loop
                    // throws ConcurrentModificationException.
                    if (size == sparseArray.size()) {
                        sparseArray.keyAt(i);
                        Iterator it = ((PagePool) sparseArray.valueAt(i)).holders.iterator();
                        while (it.hasNext()) {
                            PageHolder holder = (PageHolder) it.next();
                            // Only attached pages are saved; entries saved earlier for detached
                            // positions stay in the map.
                            if (holder.inUse) {
                                arrayList.add(holder);
                            }
                        }
                    } else {
                        throw new ConcurrentModificationException();
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    PageHolder activeHolder = (PageHolder) it2.next();
                    SparseArray savedStates = (SparseArray) this.savedStatesOrTransaction;
                    int position = activeHolder.position;
                    SparseArray<Parcelable> hierarchyState = new SparseArray<>();
                    activeHolder.itemView.saveHierarchyState(hierarchyState);
                    Bundle bundle = new Bundle();
                    bundle.putSparseParcelableArray("zm3", hierarchyState);
                    // Stores one Bundle per position under "zm3", replacing any earlier entry for
                    // that position.
                    savedStates.put(position, bundle);
                }
                Bundle bundle2 = new Bundle();
                // The whole position map is nested under "an3", the key restoreState reads back.
                bundle2.putSparseParcelableArray("an3", (SparseArray) this.savedStatesOrTransaction);
                return bundle2;
        }
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.mode) {
            case 1:
                Fragment fragment = (Fragment) obj;
                Fragment fragment2 = (Fragment) this.itemsOrCurrentFragment;
                // Hints change only when the primary changes: the old fragment loses its menu and
                // user-visible flags before the new one gains them.
                if (fragment != fragment2) {
                    if (fragment2 != null) {
                        fragment2.setMenuVisibility(false);
                        ((Fragment) this.itemsOrCurrentFragment).setUserVisibleHint(false);
                    }
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                    this.itemsOrCurrentFragment = fragment;
                }
                break;
            default:
                super.setPrimaryItem(viewGroup, i, obj);
                break;
        }
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        switch (this.mode) {
            case 1:
                // -1 is View.NO_ID. Fragment tags embed the container id, so a pager without an id
                // cannot be served.
                if (viewGroup.getId() == -1) {
                    throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
                }
                break;
            default:
                super.startUpdate(viewGroup);
                break;
        }
    }

    /**
     * Mode 1 constructor. Both fragment fields start null and are filled as tabs are instantiated,
     * and enabledOrCommitting starts false so the first commit goes ahead.
     */
    public SwitchablePagerAdapter(FragmentManager fragmentManager, String[] strArr) {
        super();
        this.mode = 1;
        this.savedStatesOrTransaction = null;
        this.itemsOrCurrentFragment = null;
        this.pagePoolsOrManager = fragmentManager;
        this.binderOrTitles = strArr;
    }
}
