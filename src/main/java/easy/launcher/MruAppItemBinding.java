/*
 * Data binding for one row of recently used apps. It fills an icon view and a label from the bound
 * item and attaches click and long-click listeners to the root view. setVariable stores the
 * listener (id 14, bit 1), the position (id 16, bit 2) or the item (id 15, bit 4), sets that dirty
 * bit and asks for a rebind. executeBindings clears the flags under the lock and updates only the
 * affected views. onClick and accept read the fields bound at that moment and send the item's app
 * key and the position to the Launcher found from the widget view's context.
 */
package easy.launcher;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import easy.launcher.databinding.ImageViewBindingAdapters;
import easy.launcher.workspace.widget.mru.MruAppsWidgetView;

public final class MruAppItemBinding extends ViewDataBinding implements ClickHandler, ViewFilter {
    public final ClickListener mCallback17;
    public final LongClickListener mCallback18;
    public MruItemWrapper mItem;
    public final ShapeableImageView mboundView1;
    public final TextView mboundView2;
    public MruAppsWidgetOwner mListener;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1;
    public Integer mPosition;
    public final ConstraintLayout mboundView0;

    public MruAppItemBinding(View view) {
        super(null, view, 0);
        // Collects the three views of this layout: the root at index 0, the image at 1 and the
        // text at 2.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        this.mboundView1 = shapeableImageView;
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        // Clears the layout tags that were used to locate these views once they have been mapped.
        shapeableImageView.setTag(null);
        textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        this.mCallback17 = new ClickListener(this, 1, 1);
        this.mCallback18 = new LongClickListener(this);
        // Sets flag 8, so the first pass attaches the listeners. Because 8 is also in mask 12, it
        // fills the icon and label too.
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        MruAppsWidgetOwner mruAppsWidgetOwner = this.mListener;
        Integer num = this.mPosition;
        MruItemWrapper mruItemWrapper = this.mItem;
        // Without a listener or an item, the click is ignored.
        if (mruAppsWidgetOwner == null || mruItemWrapper == null) {
            return;
        }
        int intValue = num.intValue();
        // The listener is cast to the widget view here only to reach its context.
        MruAppsWidgetView mruAppsWidgetView = (MruAppsWidgetView) mruAppsWidgetOwner;
        view.performHapticFeedback(1);
        Launcher launcher = OnBackPressedRegistrar.getLauncher(mruAppsWidgetView.getContext());
        if (launcher != null) {
            launcher.onAppClicked(view, mruItemWrapper.details.app.key, -102, intValue);
        }
    }

    @Override
    public final boolean accept(View view) {
        MruAppsWidgetOwner mruAppsWidgetOwner = this.mListener;
        Integer num = this.mPosition;
        MruItemWrapper mruItemWrapper = this.mItem;
        // Returns true only when a Launcher is found and told of the long click. A missing
        // listener, item or Launcher all give false.
        if (mruAppsWidgetOwner == null || mruItemWrapper == null) {
            return false;
        }
        int intValue = num.intValue();
        MruAppsWidgetView mruAppsWidgetView = (MruAppsWidgetView) mruAppsWidgetOwner;
        Launcher launcher = OnBackPressedRegistrar.getLauncher(mruAppsWidgetView.getContext());
        if (launcher != null) {
            launcher.onAppLongClicked(view, mruItemWrapper.details.app.key, intValue);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MruItemWrapper mruItemWrapper = this.mItem;
        String label = null;
        Bitmap bitmap = null;
        // Mask 12 is the item bit 4 plus the invalidate bit 8. The listener and position bits
        // alone skip this block.
        if ((j & 12) != 0) {
            MruItemDetails mruItemDetails = mruItemWrapper != null ? mruItemWrapper.details : null;
            // A null wrapper or null details leaves the label and bitmap null, and those nulls are
            // still pushed to the views.
            if (mruItemDetails != null) {
                label = mruItemDetails.label;
                bitmap = mruItemDetails.icon;
            }
        }
        if ((j & 12) != 0) {
            ImageViewBindingAdapters.bindImageBitmap(this.mboundView1, bitmap);
            TextViewBindingAdapter.setText(this.mboundView2, label);
        }
        // Only the invalidate bit reattaches the listeners. The handlers read the listener,
        // position and item at click time, so changing those needs no rebind here.
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback17);
            this.mboundView0.setOnLongClickListener(this.mCallback18);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls in both masks, so the next pass redoes every view.
            this.mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Ids match the notifyPropertyChanged calls. The listener bit 1 and position bit 2 are
        // set, but executeBindings tests neither bit, so only item changes redraw the row.
        if (14 == i) {
            this.mListener = (MruAppsWidgetOwner) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        } else if (16 == i) {
            this.mPosition = (Integer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else {
            if (15 != i) {
                return false;
            }
            this.mItem = (MruItemWrapper) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        return true;
    }
}
