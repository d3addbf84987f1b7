/*
 * Data binding that puts an offer's app name into a text view and an adapter into a recycler view.
 * Each setter stores its value, sets a dirty bit (1 for the offer, 2 for the adapter) and asks for
 * a rebind. executeBindings later clears the flags under the lock and applies only the parts whose
 * bits were set. invalidateAll sets bit 4, which both masks include, so the next pass reapplies
 * everything.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.launcher.cpa.data.api.model.CpaOffer;

public final class CpaOfferItemBinding extends ActivityBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CpaOffer currentOffer = offer;
        RecyclerView.Adapter currentAdapter = adapter;
        // Mask 5 is the offer bit 1 plus the invalidate bit 4. For example, flags of 4 give
        // offerBits 4, so the name is reapplied even though no setter ran.
        long offerBits = 5 & j;
        // A null offer passes a null name on to the text view.
        String appName = offerBits != 0 ? currentOffer != null ? currentOffer.getAppName() : null : null;
        // Mask 6 is the adapter bit 2 plus the invalidate bit 4.
        if ((j & 6) != 0) {
            recyclerView.setAdapter(currentAdapter);
        }
        if (offerBits != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(scrollTarget, appName);
        }
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setOffer(CpaOffer cpaOffer) {
        this.offer = cpaOffer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 is inside both masks, so both bindings run on the
            // next pass.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 19 and 3 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (19 == i) {
            setOffer((CpaOffer) obj);
        } else if (3 != i) {
            return false;
        } else {
            setAdapter((RecyclerView.Adapter) obj);
        }
        return true;
    }

    static {
        // Maps three layout view ids to the binding indexes 3, 4 and 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.progress_bar, 5);
    }

    public CpaOfferItemBinding(Marker7 marker7, View view, AppBarLayout appBarLayout, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, MaterialToolbar materialToolbar, TextView textView) {
        super(marker7, view, appBarLayout, circularProgressIndicator, recyclerView, materialToolbar, textView);
    }
}
