package easy.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundService;

import com.ralvolia.core.ads.activity.AdCacheEntry;
import com.ralvolia.core.ads.activity.AdsManager;
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen;

import java.util.UUID;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 for three actions picked by kind; what arg1 to arg4 hold and their cast types
 * depend on kind, so a wrong argument fails with ClassCastException.
 */
public final class ForegroundAction implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ForegroundAction(int kind, Object arg1,
          Object arg2, Object arg3, Object arg4) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AdCacheEntry entriesToDestroy = (AdCacheEntry) this.arg1;
                // The cached ad is removed and destroyed only when the entry's state is
                // PushConstants; the arg4 callback runs in every case.
                if (entriesToDestroy.state instanceof PushConstants) {
                    AdCacheEntry cached = (AdCacheEntry) ((AdsManager) this.arg2).cache.remove((String) this.arg3);
                    if (cached != null) {
                        cached.ad.destroy();
                        cached.callback = null;
                    }
                }
                ((Function0) this.arg4).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = null;
                String reviewText = (String) ((ValueState) this.arg4).getValue();
                ReviewViewModel reviewer = (ReviewViewModel) this.arg1;
                Context context = (Context) this.arg2;
                // Submitting a review needs an Activity; any other context skips the submission
                // without error.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    Object outcome = ((ReviewSubmitter) this.arg3).submit(activity, reviewText);
                    // Only a successful result switches to RATING_PROVIDED; a failed result leaves
                    // the current screen.
                    if (Result.isSuccess_impl(outcome)) {
                        reviewer.showScreen(ReviewScreen.RATING_PROVIDED);
                    }
                    Result.exceptionOrNull_impl(outcome);
                    Result.box_impl(outcome);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1: arg1 is the updater, arg2 the work id, arg3 the
            // notification info and arg4 the context.
            default: {
                WorkForegroundUpdater updater = (WorkForegroundUpdater) this.arg1;
                UUID workId = (UUID) this.arg2;
                ForegroundNotificationInfo foregroundInfo = (ForegroundNotificationInfo) this.arg3;
                Context context = (Context) this.arg4;
                String id = workId.toString();
                WorkSpec workSpec = updater.workSpecDao.getWorkSpec(id);
                // A missing or finished work spec means the worker already completed, so the
                // foreground request is rejected.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                Processor processor = updater.processor;

                // The move from the enqueued map to the foreground map and the wake lock creation
                // run under mLock, together with other users of that lock.
                synchronized (processor.mLock) {
                    WorkTags.get().info(Processor.TAG, "Moving WorkSpec (" + id + ") to the foreground");
                    WorkerWrapper workDecreased = (WorkerWrapper) processor.mEnqueuedWorkMap.remove(id);
                    // When the id is not in the enqueued map, no start intent is sent, but the
                    // notify intent below is still sent.
                    if (workDecreased != null) {
                        // The wake lock is created and acquired once; later moves reuse it while
                        // mForegroundLock is set.
                        if (processor.mForegroundLock == null) {
                            PowerManager.WakeLock wakeLock = WakeLockHelper.newWakeLock(processor.mAppContext, "ProcessorForegroundLck");
                            processor.mForegroundLock = wakeLock;
                            wakeLock.acquire();
                        }

                        processor.mForegroundWorkMap.put(id, workDecreased);
                        Context context2 = processor.mAppContext;
                        WorkSpec intent = workDecreased.mWorkSpec;
                        String id2 = intent.id;
                        int generation2 = intent.generation;
                        Intent intent2 = new Intent(context2, SystemForegroundService.class);
                        intent2.setAction("ACTION_START_FOREGROUND");
                        intent2.putExtra("KEY_WORKSPEC_ID", id2);
                        intent2.putExtra("KEY_GENERATION", generation2);
                        intent2.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                        intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType);
                        intent2.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                        ServiceUtils.startForegroundService(processor.mAppContext, intent2);
                    }
                }

                // The notify intent uses the spec read before the lock and is sent whether or not
                // the work was moved.
                String id3 = workSpec.id;
                int generation = workSpec.generation;
                String TAG = ForegroundDispatcher.TAG;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                intent.putExtra("KEY_WORKSPEC_ID", id3);
                intent.putExtra("KEY_GENERATION", generation);
                context.startService(intent);
                // This branch returns null, not Unit.
                return null;
            }
        }
    }
}
