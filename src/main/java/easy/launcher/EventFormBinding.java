/*
 * Data binding for an event form with start and end date pickers and organizer, location and
 * summary inputs, built on ContentFormBinding. A single dirty flag, guarded by the binding's own
 * lock, is set by invalidateAll along with a rebind request and cleared by executeBindings. No
 * variables or observable fields are bound.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;

import easy.launcher.qrscanner.view.ContentDateLayout;
import easy.launcher.qrscanner.view.ContentInputLayout;

public final class EventFormBinding extends ContentFormBinding {
    /**
     * Maps the five form view ids to the indices 1 to 5.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.start_dt_input, 1);
        viewIdMap.put(ViewIds.end_dt_input, 2);
        viewIdMap.put(ViewIds.organizer_input, 3);
        viewIdMap.put(ViewIds.location_input, 4);
        viewIdMap.put(ViewIds.summary_input, 5);
    }

    /**
     * Nonzero while a rebind is pending; it is only touched while synchronized on this binding.
     */
    public long pendingBindings;

    public EventFormBinding(Marker7 bindingComponent, View root, ContentDateLayout startDt, ContentInputLayout organizerInput, ContentInputLayout locationInput, ContentDateLayout endDt, ContentInputLayout summaryInput) {
        super(bindingComponent, root, startDt, organizerInput, locationInput, endDt, summaryInput);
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
            this.pendingBindings = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object property, int localFieldId) {
        // Field changes are ignored because no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int varId, Object var) {
        // Accepts every variable id without storing the value.
        return true;
    }
}
