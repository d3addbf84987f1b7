/*
 * Wraps an activity so a static call can finish it later.
 */
package easy.launcher

import android.app.Activity

/** Closes the activity it holds. */
class ActivityCloser(@JvmField val activity: Activity) {
    companion object {
        @JvmStatic
        fun close(closer: ActivityCloser) {
            closer.activity.finish()
        }
    }
}
