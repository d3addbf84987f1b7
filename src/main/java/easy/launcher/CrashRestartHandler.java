/*
 * Handles an uncaught exception by saving its message and a running restart count in workspace
 * preferences, then reporting it to analytics. Finally it starts this app's own launcher activity
 * and kills the current process.
 */
package easy.launcher;

import android.content.Context;
import android.content.Intent;

import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.crash.exception.UncaughtExceptionException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;

public final class CrashRestartHandler implements Thread.UncaughtExceptionHandler {
    public final LauncherApplication appContext;

    public CrashRestartHandler(LauncherApplication appContext) {
        this.appContext = appContext;
        Timber.Forest.d(CommonUtils.concat("init: context = ", LauncherApplication.class));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Context context = this.appContext;
        SharedPreferencesManager prefs = ContextExtensionsKt.workspacePreferences(context);
        String message = throwable.getMessage();
        // A null message is stored as an empty string.
        prefs.put("last_message", message == null ? "" : message, true);
        SharedPreferencesManager prefs2 = ContextExtensionsKt.workspacePreferences(context);
        // The counter reads as 0 when absent, so the first crash stores 1.
        int restartCount = prefs2.get("restart_count", 0) + 1;
        prefs2.put("restart_count", restartCount, true);
        Timber.Forest.d("uncaughtException: " + throwable.getMessage() + ", restartCount = " + restartCount);
        new Thread(new IndexedTask(throwable, 7)).start();
        // Any failure while reporting is caught and dropped, so the restart below still runs.
        try {
            Result.Companion companion = Result.Companion;
            AnalyticsLogger logger = Analytics.logger;
            AnalyticsLogger.logException(new UncaughtExceptionException("uncaught exception", throwable));
            logger.trackEventWith("caught_exception", new DispatchFunction(throwable, 12));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultKt.createFailure(th);
        }
        Timber.Forest.d("uncaughtException: attempting to restart application");
        // The MAIN/LAUNCHER intent is limited to this app's package, and the process is killed
        // right after, so nothing later runs in it.
        context.startActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(context.getPackageName()).addFlags(343965696));
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
