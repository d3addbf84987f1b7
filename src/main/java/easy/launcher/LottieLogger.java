/*
 * Writes Lottie warnings to the Android log under the LOTTIE tag, logging each distinct message
 * text once by remembering it in the set shared through LoggedMessageSet.
 */
package easy.launcher;

import android.util.Log;

import com.airbnb.lottie.AsyncUpdates;

import java.util.HashSet;

public abstract class LottieLogger {
  public static final LoggedMessageSet helper = new LoggedMessageSet();

  // Each message is logged only once
  public static void warn(String message) {
    HashSet loggedMessages = LoggedMessageSet.loggedMessages;
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, null);
      loggedMessages.add(message);
    }
  }

  /**
   * Repeats are matched on message text alone, so a later throwable with the same message is
   * dropped.
   */
  public static void warn(String message, Throwable e) {
    HashSet loggedMessages = LoggedMessageSet.loggedMessages;
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, e);
      loggedMessages.add(message);
    }
  }

  public static void ensureAsyncUpdates() {
    // Reading the static field forces LottieConfig to initialise; the value is discarded.
    AsyncUpdates asyncUpdates = LottieConfig.defaultAsyncUpdates;
  }
}
