/*
 * Binds one offer cell of the Explore feed. setVariable stores the item, actions and position, and
 * sets a dirty bit for each. executeBindings later reads and clears those bits: it copies the
 * offer's name, description, rating, logo and pixel image into the views, and on the initial bind
 * it attaches the card click listener. Clicks come back through onClick, which passes the offer
 * and its position to the fragment. pendingFlags is read and written under the object's lock, so
 * setters and binding on different threads do not lose bits.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.cpa.data.api.model.CpaOffer;
import easy.launcher.cpa.ui.fragment.explore.ExploreFragment;

/**
 * Data-bound view wrapper used for offer cells in the Explore feed.
 *
 * @see ExploreFragment
 */
public final class ExploreOfferBinding extends ItemBindingBase implements ClickAware {

    public long pendingFlags;
    /**
     * Lists views that have no binding expression and gives their slots in the array built by
     * mapBindings: 6 price, 7 rating bar, 8 arrow.
     */
    public static final SparseIntArray viewIdMap;
    public final MaterialCardView cardView;
    public final ShapeableImageView iconView;
    public final ClickListener cardClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ExploreIds.price, 6);
        viewIdMap.put(ExploreIds.rating_bar, 7);
        viewIdMap.put(ExploreIds.arrow, 8);
    }

    /**
     * mapBindings fills a 9-slot array that the private constructor indexes. Slot 0 is the card,
     * slot 1 the icon, and slots 2 to 5 go to the base class.
     */
    public ExploreOfferBinding(View root) {
        this(root,
                ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap)
        );
    }

    private ExploreOfferBinding(View view, Object[] objArr) {
        super(null, view,
                (TextView) objArr[5],
                (ShapeableImageView) objArr[2],
                (TextView) objArr[4],
                (TextView) objArr[3]
        );
        this.pendingFlags = -1;
        ShapeableImageView arrow = (ShapeableImageView) objArr[8];
        TextView price = (TextView) objArr[6];
        RatingBar ratingBar = (RatingBar) objArr[7];
        this.descriptionView.setTag(null);
        ((ShapeableImageView) this.logoView).setTag(null);
        this.cardView = (MaterialCardView) objArr[0];
        this.cardView.setTag(null);
        this.iconView = (ShapeableImageView) objArr[1];
        this.iconView.setTag(null);
        this.ratingView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        this.cardClickListener = new ClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the initial-bind bit. It is the only bit that makes executeBindings attach
            // the card listener.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int change) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 15, 14 and 16 store the item, actions and position and set bits 1, 2 and 4. Any
        // other id returns false.
        if (15 == variableId) {
            this.item = (ExploreItem) value;
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        } else if (14 == variableId) {
            this.actions = (ExploreActions) value;
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        } else if (16 != variableId) {
            return false;
        } else {
            this.position = (Integer) value;
            synchronized (this) {
                this.pendingFlags |= 4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        ExploreActions navigator = (ExploreActions) this.actions;
        Integer holder = (Integer) this.position;
        ExploreItem exploreItem = (ExploreItem) this.item;
        // A click that arrives before both item and actions are bound is ignored.
        if (navigator != null && exploreItem != null) {
            int intValue = holder;
            ((ExploreFragment) navigator).onOfferClicked(view, exploreItem.offer, intValue);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String icon = null;
        String appDescription = null;
        String appName = null;
        String pixel = null;
        String ratingText = null;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ExploreItem exploreItem = (ExploreItem) this.item;
        // Mask 9 combines the item bit (1) and the initial-bind bit (8), so texts and images
        // refresh after a new item or after invalidateAll. A change to actions or position alone
        // (bits 2 and 4) skips this, because those values are only read at click time.
        long itemFlags = 9L & flags;
        if (itemFlags != 0) {
            CpaOffer offer = exploreItem != null ? exploreItem.offer : null;
            double rating = 0.0;
            if (offer != null) {
                icon = offer.getIcon();
                appDescription = offer.getAppDescription();
                appName = offer.getAppName();
                rating = offer.getRating();
                pixel = offer.getPixel();
            }
            // With no offer the rating stays 0.0, so the rating view shows "0.0" while the other
            // texts are set to null. A rating of 4.5 shows "4.5".
            ratingText = "" + rating;
        }
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, appDescription);
            ImageViewBindingAdapters.bindRemoteUri((ShapeableImageView) this.logoView, icon, null, false, false, null);
            ImageViewBindingAdapters.bindRemoteUri(this.iconView, pixel, null, false, false, null);
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
            TextViewBindingAdapter.setText(this.nameView, appName);
        }
        if ((flags & 8) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
        }
    }
}
