/*
 * Switches the Clarity session recorder on or off at runtime and does nothing but log in debug
 * builds. Enabling initializes Clarity once, or resumes it if it is paused; disabling pauses it if
 * it is running. The static clarityInitialized flag is the only state kept between calls. Any
 * Throwable raised along the way is caught and reported to AnalyticsLogger and Timber instead of
 * reaching the caller.
 */
package easy.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.ralvolia.core.analytics.Analytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;

public abstract class ClarityManager {
    /**
     * Holds the result of the last Clarity.initialize call; a false result, or an empty project
     * ID, leaves it false, so the next enable call tries to initialize again.
     */
    public static final AtomicBoolean clarityInitialized = new AtomicBoolean(false);

    public static void setClarityEnabled(final Context context, final boolean enabled) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Timber.Forest forest = Timber.Forest;
            forest.d("setClarityEnabled: enabled=" + enabled);
            if (PermissionChecker.isDebugBuild(context)) {
                forest.w("setClarityEnabled: Clarity disabled in debug builds");
            } else {
                final AtomicBoolean clarityInitialized2 = clarityInitialized;
                if (enabled) {
                    if (clarityInitialized2.get()) {
                        if (Clarity.isPaused().booleanValue()) {
                            forest.d("setClarityEnabled: Clarity.resume() called with result, " + Clarity.resume());
                        } else {
                            forest.d("setClarityEnabled: Clarity already initialized and resumed");
                        }
                    } else {
                        String string = context.getString(R.string.clarity_project_id);
                        // An empty project ID string resource skips initialization and only logs a
                        // warning.
                        if (string.length() > 0) {
                            final String str = string;
                            forest.d("setClarityEnabled: initializing Clarity with project ID, " + str);
                            WorkManager.getInstance(context);
                            Clarity.setOnSessionStartedCallback(new ClaritySessionCallback());
                            SharedPreferences logger = Analytics.logger.properties();
                            // The stored user_id, or null when none is saved, is passed into the
                            // Clarity config.
                            final String str2 = logger.getString("user_id", null);
                            final ClarityConfig config = new ClarityConfig(str, str2, PermissionChecker.isDebugBuild(context) ? LogLevel.Debug : LogLevel.None);
                            final boolean initialize = Clarity.initialize(context, config);
                            clarityInitialized2.set(initialize);
                            forest.d("setClarityEnabled: Clarity initialized, " + (clarityInitialized2.get() && !Clarity.isPaused().booleanValue()));
                        } else {
                            forest.w("setClarityEnabled: Clarity project ID cannot be empty");
                        }
                    }
                } else if (clarityInitialized2.get() && !Clarity.isPaused().booleanValue()) {
                    forest.d("setClarityEnabled: Clarity.pause() called with result, " + Clarity.pause());
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // The try/catch mirrors Kotlin's runCatching: success yields Unit, and any Throwable
        // becomes a Result.Failure whose exception is pulled out here and reported.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            AnalyticsLogger.logException(new RuntimeException("Clarity initialization failed", exceptionOrNull));
            Timber.Forest.e(exceptionOrNull, CommonUtils.concat("setClarityEnabled: Clarity initialization failed, ", exceptionOrNull.getMessage()));
        }
    }
}
