/*
 * Builds a lookup table from TaskType ordinals to case numbers 1 to 4 for switch statements over
 * TaskType.
 */
package easy.launcher;

import com.rudderstack.android.ruddermetricsreporterandroid.internal.TaskType;

public abstract class TaskTypeSwitchMap {
    public static final int[] $SwitchMap$com$rudderstack$android$ruddermetricsreporterandroid$internal$TaskType;

    static {
        // Sized by values() so each ordinal is a valid index; a constant absent at runtime raises
        // NoSuchFieldError, is skipped, and its slot stays 0.
        int[] is = new int[TaskType.values().length];
        try {
            is[TaskType.ERROR_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskType.DB_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskType.IO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskType.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rudderstack$android$ruddermetricsreporterandroid$internal$TaskType = is;
    }
}
