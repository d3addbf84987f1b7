/*
 * Data binding for a view with two color seek bars and a text view; only the text variable is
 * bound. setText sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the flags and pushes the text into the TextView when either bit is set.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class ColorPickerBinding extends androidx.databinding.ViewDataBinding {
    public static final int sIncludes = 0;
    public String text;
    public final ColorSeekBar mboundView1;
    public final ColorSeekBar mboundView2;
    public long mDirtyFlags;
    public final TextView mboundView3;

    public ColorPickerBinding(View[] viewArr) {
        super(null, viewArr[0], 0);
        // Gathers the three tagged views under the root into slots: slot 0 is the TextView, and
        // slots 2 and 1 are the seek bars stored in mboundView1 and mboundView2.
        Object[] mapBindings = androidx.databinding.ViewDataBinding.mapBindings(null, viewArr, 3, null, null);
        ColorSeekBar colorSeekBar = (ColorSeekBar) mapBindings[2];
        ColorSeekBar colorSeekBar2 = (ColorSeekBar) mapBindings[1];
        this.mboundView1 = colorSeekBar;
        this.mboundView2 = colorSeekBar2;
        this.mDirtyFlags = -1L;
        this.mboundView1.setTag((Object) null);
        this.mboundView2.setTag((Object) null);
        TextView textView = (TextView) mapBindings[0];
        this.mboundView3 = textView;
        textView.setTag((Object) null);
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and zeroed under the lock, so a concurrent setText either lands
        // before the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.text;
        // Mask 3 covers setText's bit 1 and invalidateAll's bit 2. After construction the flags
        // are 2, so the TextView is set even while text is still null.
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor registers zero observable locals, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 12 is handled; any other id returns false.
        if (12 == i) {
            setText((String) obj);
        } else {
            z = false;
        }
        return z;
    }

    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
