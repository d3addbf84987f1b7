package easy.launcher

import android.app.Activity

/** Hands a user's written review or feedback on. */
fun interface ReviewSubmitter {
    fun submit(activity: Activity, text: String): Result<Unit>
}
