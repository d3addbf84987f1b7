/*
 * One class with three unrelated roles, chosen by constructor: a PageSource over a ViewPager, a
 * FutureCallback that releases a SurfaceTexture when a surface request finishes, and a per-camera
 * map of use-case attach state keyed by use-case id. Each method casts target and extra to the
 * types of its own role, so calling a method of another role fails with ClassCastException. The
 * use-case map is a LinkedHashMap, so queries list entries in insertion order.
 */
package easy.launcher;

import android.graphics.SurfaceTexture;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ViewPagerAdapterWrapper implements FutureCallback, PageSource, EmptyCheckable {
    // ViewPager, use case map or surface holder, depending on the constructor used
    public final Object target;
    // page change listener, camera id or surface texture, depending on the constructor used
    public Object extra;

    public ViewPagerAdapterWrapper(Object extra, Object target) {
        this.extra = extra;
        this.target = target;
    }

    /**
     * extra stays null until addPageChangeListener stores a listener.
     */
    public ViewPagerAdapterWrapper(ViewPager viewPager) {
        target = viewPager;
    }

    @Override
    public int getCurrentItem2() {
        return ((ViewPager) target).getCurrentItem();
    }

    /**
     * Moves to the page with smooth scrolling.
     */
    @Override
    public void setCurrentItem2(int index) {
        ((ViewPager) target).setCurrentItem(index, true);
    }

    /**
     * A pager without an adapter counts as having zero pages.
     */
    @Override
    public boolean hasPages() {
        int itemCount;
        PagerAdapter adapter = ((ViewPager) target).getAdapter();
        if (adapter != null) {
            itemCount = adapter.getCount();
        } else {
            itemCount = 0;
        }
        return itemCount > 0;
    }

    @Override
    public void addPageChangeListener(PageChangeCallback callback) {
        PageChangeListener jg = new PageChangeListener(callback, 1);
        // The listener is kept so removePageChangeListener can detach it; only the most recently
        // added listener is remembered.
        extra = jg;
        ((ViewPager) target).addOnPageChangeListener(jg);
    }

    @Override
    public void removePageChangeListener() {
        PageChangeListener jg = (PageChangeListener) extra;
        // If no listener was ever added, removal does nothing.
        if (jg != null) {
            ((ViewPager) target).removeOnPageChangeListener(jg);
        }
    }

    public ViewPagerAdapterWrapper(SurfaceRequestHolder holder, SurfaceTexture surfaceTexture) {
        target = holder;
        extra = surfaceTexture;
    }

    @Override
    public void onSuccess(Object result) {
        // The check message ties result code 3 to a surface that was provided twice; that case
        // fails before anything is released.
        Preconditions.checkState(((FrameEvent) result).resultCode != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.");
        KoinStarter.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
        ((SurfaceTexture) extra).release();

        // The holder's owner is cast to SurfaceProvider, whose detached texture reference is
        // cleared after the release.
        SurfaceProvider surfaceProvider = (SurfaceProvider) ((SurfaceRequestHolder) target).owner;
        if (surfaceProvider.detachedSurfaceTexture != null) {
            surfaceProvider.detachedSurfaceTexture = null;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // A failed release future is rethrown with its cause, not ignored.
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
    }

    /**
     * Starts with an empty map; extra holds the camera id used in log messages.
     */
    public ViewPagerAdapterWrapper(String id) {
        this.target = new LinkedHashMap<String, UseCaseAttachInfo>();
        this.extra = id;
    }


    /**
     * @noinspection unchecked
     */
    public UseCaseSet getActiveUseCaseState() {
        // Collects the configs of attached entries into a UseCaseSet and their ids for the debug
        // log; entries that are not attached are skipped.
        LinkedHashMap<String, UseCaseAttachInfo> attachInfos = (LinkedHashMap<String, UseCaseAttachInfo>) target;
        UseCaseSet useCases = new UseCaseSet();
        List activeUseCases = new ArrayList();

        for (Map.Entry<String, UseCaseAttachInfo> entry : attachInfos.entrySet()) {
            UseCaseAttachInfo value = entry.getValue();

            if (value.attached) {
                useCases.add(value.config);
                activeUseCases.add(entry.getKey());
            }
        }


        KoinStarter.debug("UseCaseAttachState", "All use case: " + activeUseCases + " for camera: " + (String) extra);
        return useCases;
    }

    /**
     * @noinspection unchecked
     */
    public Collection getActiveUseCases() {
        LinkedHashMap<String, UseCaseAttachInfo> attachInfos = (LinkedHashMap<String, UseCaseAttachInfo>) target;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, UseCaseAttachInfo> entry : attachInfos.entrySet()) {
            if (entry.getValue().attached) {
                arrayList.add(entry.getValue().config);
            }
        }
        // The result is an unmodifiable view over a new list, so later changes to the map do not
        // show in it.
        return Collections.unmodifiableCollection(arrayList);
    }

    @Override
    public int getCount() {
        ViewPager viewPager = (ViewPager) target;

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            return adapter.getCount();
        }

        return 0;
    }

    /**
     * @noinspection unchecked
     */
    public Collection getActiveSessionConfigs() {
        LinkedHashMap<String, UseCaseAttachInfo> attachInfos = (LinkedHashMap<String, UseCaseAttachInfo>) target;
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, UseCaseAttachInfo> entry : attachInfos.entrySet()) {
            if (entry.getValue().attached) {
                // Same filter as getActiveUseCases, but returns each entry's configInfo instead of
                // its config.
                arrayList.add(entry.getValue().configInfo);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public boolean isUseCaseActive(String useCaseId) {
        LinkedHashMap<String, UseCaseAttachInfo> attachInfos = (LinkedHashMap<String, UseCaseAttachInfo>) target;
        // An unknown id reports inactive rather than throwing.
        if (!attachInfos.containsKey(useCaseId)) {
            return false;
        }


        return attachInfos.get(useCaseId).attached;
    }

    @Override
    public boolean isEmpty() {
        ViewPager viewPager = (ViewPager) target;

        PagerAdapter adapter;
        // With no ViewPager or no adapter this returns false, not true.
        if (viewPager != null && (adapter = viewPager.getAdapter()) != null) {
            return adapter.getCount() == 0;
        }

        return false;
    }

    public void updateUseCase(String useCaseId, CameraConfig viewPort, UseCaseConfigInfo configInfo, ConfigFactory factory, List list) {
        LinkedHashMap<String, UseCaseAttachInfo> attachInfos = (LinkedHashMap<String, UseCaseAttachInfo>) target;
        // Unknown ids are ignored: updating never adds a use case.
        if (!attachInfos.containsKey(useCaseId)) {
            return;
        }

        UseCaseAttachInfo useCaseAttachInfo = new UseCaseAttachInfo(viewPort, configInfo, factory, list);
        UseCaseAttachInfo previous = attachInfos.get(useCaseId);
        // The attached and active flags carry over from the old entry, so an update changes
        // configuration but not attach state.
        useCaseAttachInfo.attached = previous.attached;
        useCaseAttachInfo.active = previous.active;
        // Replacing the value of an existing key keeps its insertion position in the
        // LinkedHashMap.
        attachInfos.put(useCaseId, useCaseAttachInfo);
    }
}
