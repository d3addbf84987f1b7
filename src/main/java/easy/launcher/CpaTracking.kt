package easy.launcher

import android.app.Activity
import android.content.Intent

/** The screen that opened this one, as its "start_from" extra tells; "" when none. */
fun getStartFrom(intent: Intent?): String = intent?.getStringExtra("start_from") ?: ""

/** Parameters that every ad request of this screen carries: its name and where it was opened from. */
fun Activity.getCommonTrackingParams(): Map<String, String> =
    mapOf("screen_name" to ActivityNavigator.getScreenName(this), "start_from" to getStartFrom(intent))

/** Adds one parameter to an event's parameters (the trackEventWith block). */
fun MutableMap<String, Any?>.param(name: String, value: Any?) {
    put(name, value)
}
