package easy.launcher

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** A task chosen by kind: 7 reports the target throwable to Crashlytics. */
class IndexedTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> FirebaseCrashlytics.getInstance().recordException(target as Throwable)
        }
    }
}
