/*
 * Holds the context, processor and request id, plus a constraints tracker built from the
 * dispatching service's work-manager trackers. The constructor reads service.workManager.trackers,
 * so the work manager must already exist.
 */
package easy.launcher;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsTracker;

public final class ConstraintsCommandHandler {
    public static final String TAG = WorkTags.tagWithPrefix("ConstraintsCmdHandler");
    public final WorkConstraintsTracker constraintTracker;
    public final Context context;
    public final SlidePageTransformer processor;
    public final int requestId;

    public ConstraintsCommandHandler(Context context, SlidePageTransformer processor, int requestId,
                                     SystemAlarmDispatcher service) {
        this.context = context;
        this.processor = processor;
        this.requestId = requestId;
        final Trackers trackers = service.workManager.trackers;
        this.constraintTracker = new WorkConstraintsTracker(trackers);
    }
}
