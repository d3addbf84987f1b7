/*
 * Binds one layer row of the weather map's list, whose root view is itself the TextView.
 * setVariable routes in the item and the click host. setItem and invalidateAll mark dirty bits
 * under the binding's lock and request a rebind. executeBindings then reads and clears those bits
 * and updates the row's text and click listener.
 */
package easy.launcher;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.weather.WeatherMapActivity;

/**
 * Binding of activity_weather_map_layer_item: the name of the item's map layer (variable 15); a tap
 * shows the layer on the weather map (the click host, variable 14).
 */
public final class MapLayerItemBinding extends ViewDataBinding {
    public final TextView name;
    public MapLayerItem mItem;
    public WeatherMapActivity mListener;
    /** Dirty bits: 1 item, 2 full rebind. */
    public long mDirtyFlags = -1;

    public MapLayerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.name = (TextView) root;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(MapLayerItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 2, which the mask 3 in executeBindings also matches, so the
            // name is written again even without a new item.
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
        if (variableId == 15) {
            setItem((MapLayerItem) variable);
            return true;
        }
        // Setting the click host marks nothing dirty and requests no rebind, so the new listener
        // is wired only on the next rebind caused by setItem or invalidateAll.
        if (variableId == 14) {
            this.mListener = (WeatherMapActivity) variable;
            return true;
        }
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
        MapLayerItem item = this.mItem;
        // Mask 3 covers the item (1) and a full rebind (2). For example, flags 1 after setItem
        // pass, while flags 0 leave the text as it was.
        if ((dirtyFlags & 3) != 0) {
            this.name.setText(item != null ? item.layer.getName() : null);
        }
        WeatherMapActivity listener = this.mListener;
        // The click listener is reset on every pass whatever the flags are, and taps are cleared
        // while either the item or the host is null.
        this.name.setOnClickListener(item == null || listener == null ? null : view -> listener.showLayer(item.layer));
    }
}
