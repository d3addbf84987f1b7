/*
 * Keeps the action card's item, listener and position as bound variables and writes them to its
 * single Button on the next rebind. setVariable stores the value, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits, sets the button's text, and installs a click listener
 * that uses the values from that moment.
 */
package easy.launcher;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of feature_search2_item_action_card: the card shows the action's title (variable 15,
 * the item) and a tap goes to the list's ActionCardListener (variable 14) with the position
 * (variable 16).
 */
public final class ActionCardBinding extends ViewDataBinding {
    public final Button mboundView0;
    public BackgroundAction mItem;
    public Object mListener;
    public int mPosition;
    /** Dirty bits: 1 item, 2 listener, 4 position, 8 full rebind. */
    public long mDirtyFlags = -1;

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any other bits, so hasPendingBindings stays true until the next
            // executeBindings.
            this.mDirtyFlags = 8L;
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
        synchronized (this) {
            // Any id other than 15, 14 or 16 is refused with false and causes no rebind. Starting
            // from clear flags, setting the item and then the position leaves the flags at 1 | 4 =
            // 5.
            if (variableId == 15) {
                this.mItem = (BackgroundAction) variable;
                this.mDirtyFlags |= 1;
            } else if (variableId == 14) {
                this.mListener = variable;
                this.mDirtyFlags |= 2;
            } else if (variableId == 16) {
                this.mPosition = (Integer) variable;
                this.mDirtyFlags |= 4;
            } else {
                return false;
            }
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the fields are read, so a variable set after this point
            // marks the binding dirty again and is picked up on the next rebind.
            this.mDirtyFlags = 0L;
        }
        BackgroundAction item = this.mItem;
        Object listener = this.mListener;
        int position = this.mPosition;
        // A null item leaves the button's previous text in place.
        if (item != null) {
            this.mboundView0.setText(item.getTitle());
        }
        // The listener captures this rebind's values. A tap does nothing while the item is null or
        // the listener is not an ActionCardListener.
        this.mboundView0.setOnClickListener(view -> {
            if (item != null && listener instanceof ActionCardListener) {
                ((ActionCardListener) listener).onActionCardClick(view, item, position);
            }
        });
    }
}
