/*
 * Data binding for an opt-out dialog built on ActionButtonsBinding. It tracks one dirty flag under
 * the object's own lock. invalidateAll sets the flag and asks for a rebind, and executeBindings
 * clears it. No variables or observable fields are bound.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

public final class DialogOptOutBinding extends ActionButtonsBinding {
    /**
     * Maps each dialog view id to the index 1 to 7 that the binding uses for that view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(DialogViewIds.icon, 1);
        viewIdMap.put(DialogViewIds.container_card, 2);
        viewIdMap.put(DialogViewIds.title, 3);
        viewIdMap.put(DialogViewIds.message, 4);
        viewIdMap.put(DialogViewIds.button_negative, 5);
        viewIdMap.put(DialogViewIds.button_positive, 6);
        viewIdMap.put(DialogViewIds.check_box_opt_out, 7);
    }

    /**
     * Nonzero means a rebind is pending. It is only read or written while synchronized on this
     * binding.
     */
    public long pendingBindings;

    public DialogOptOutBinding(Marker7 bindingComponent, View view, MaterialButton negativeButton, MaterialButton positiveButton, CheckBox actionCheckbox, FrameLayout actionContainer) {
        super(bindingComponent, view, negativeButton, positiveButton, actionCheckbox, actionContainer);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingBindings = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingBindings != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings runs.
            this.pendingBindings = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object property, int localFieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int varId, Object var) {
        // Returns true for any variable id and value while storing nothing.
        return true;
    }
}
