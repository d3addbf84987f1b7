/*
 * Holds the log tag for the unfinished-work listener and a one-hour timeout.
 */
package easy.launcher;

import java.util.concurrent.TimeUnit;

public abstract class UnfinishedWorkTags {
   public static final String TAG = WorkTags.tagWithPrefix("UnfinishedWorkListener");
   public static final long TIMEOUT_MILLIS;

   static {
      // One hour is 3,600,000 ms.
      TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1L);
   }
}
