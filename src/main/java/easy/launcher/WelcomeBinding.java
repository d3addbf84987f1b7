/*
 * Binds the welcome screen layout. mapBindings collects five views: two tagged bound views, and
 * three found by id through sViewsWithIds. setActivity marks dirty bit 1 and requests a rebind.
 * executeBindings then gives the Continue button a reused listener that forwards clicks to that
 * activity. When no activity is set, the button's listener is cleared.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import easy.launcher.welcome.WelcomeActivity;

/**
 * Binding of activity_welcome: the animation, the content sheet with the description, and the
 * Continue button bound to activity::onContinueClicked.
 */
public final class WelcomeBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.animation_view, 2);
        ids.put(R.id.content_view, 3);
        ids.put(R.id.description_view, 4);
    }

    public final LottieAnimationView animationView;
    public final LinearLayout contentView;
    public final TextView descriptionView;
    public final Button mboundView1;
    public final FrameLayout mboundView0;
    public WelcomeActivity mActivity;
    public OnClickListenerImpl mActivityOnContinueClickedListener;
    /** Dirty bits: 1 activity, 2 full rebind. */
    public long mDirtyFlags = -1;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the number of view slots. Each id in sViewsWithIds puts its view at the mapped
        // index, and slots 0 and 1 are filled from the views' binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView1 = (Button) bindings[1];
        this.animationView = (LottieAnimationView) bindings[2];
        this.contentView = (LinearLayout) bindings[3];
        this.descriptionView = (TextView) bindings[4];
        // The bound views' tags only served to find them, so they are cleared once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WelcomeActivity getActivity() {
        return this.mActivity;
    }

    public void setActivity(WelcomeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the activity can only be set through setActivity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WelcomeActivity activity = this.mActivity;
        OnClickListenerImpl listener = null;
        // After invalidateAll (2) or setActivity (1), flags & 3 is non-zero and the listener is
        // retargeted. With no activity, listener stays null.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            if (this.mActivityOnContinueClickedListener == null) {
                this.mActivityOnContinueClickedListener = new OnClickListenerImpl();
            }
            listener = this.mActivityOnContinueClickedListener.setValue(activity);
        }
        // This runs even when the activity is null, so a rebind after setActivity(null) removes
        // the earlier click listener from the button.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private WelcomeActivity value;

        public OnClickListenerImpl setValue(WelcomeActivity value) {
            this.value = value;
            // A null target returns null instead of this, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is whatever setValue last stored. Each click calls that activity's
            // onContinueClicked with the clicked view.
            this.value.onContinueClicked(view);
        }
    }
}
