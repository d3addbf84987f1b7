/*
 * Four lookup tables for WorkManager enums, each mapping a constant's ordinal to a case number
 * starting at 1. Every array is sized to its enum's values(), so any constant not listed keeps 0.
 * Each entry is in its own try block, so a constant missing at runtime only leaves its slot at 0
 * instead of failing class setup.
 */
package easy.launcher;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

public abstract class WorkSwitchMaps {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;
    public static final int[] $SwitchMap$androidx$work$BackoffPolicy;
    public static final int[] $SwitchMap$androidx$work$NetworkType;
    public static final int[] $SwitchMap$androidx$work$OutOfQuotaPolicy;

    static {
        // Work states in order ENQUEUED 1, RUNNING 2, SUCCEEDED 3, FAILED 4, BLOCKED 5 and
        // CANCELLED 6. For example, looking up FAILED's ordinal gives 4.
        int[] iArr = new int[WorkInfo.State.values().length];
        try {
            iArr[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$work$WorkInfo$State = iArr;
        // Backoff policies: EXPONENTIAL maps to 1 and LINEAR to 2.
        int[] iArr2 = new int[BackoffPolicy.values().length];
        try {
            iArr2[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$work$BackoffPolicy = iArr2;
        // Network types NOT_REQUIRED 1, CONNECTED 2, UNMETERED 3, NOT_ROAMING 4 and METERED 5. Any
        // further NetworkType constant reads 0.
        int[] iArr3 = new int[NetworkType.values().length];
        try {
            iArr3[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$work$NetworkType = iArr3;
        // Out-of-quota policies: RUN_AS_NON_EXPEDITED_WORK_REQUEST maps to 1 and DROP_WORK_REQUEST
        // to 2.
        int[] iArr4 = new int[OutOfQuotaPolicy.values().length];
        try {
            iArr4[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr4[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$work$OutOfQuotaPolicy = iArr4;
    }
}
