package easy.launcher

import android.app.Activity

/** Hands a user's written review or feedback on. */
fun interface ReviewSubmitter {
    // Named plainly on the JVM so Java callers (ForegroundAction 1) can call it.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("submit")
    fun submit(activity: Activity, text: String): Result<Unit>
}
