package easy.launcher

import android.os.Bundle

/** A Braze push that a topic handler may show itself: its topic, fields and extras. */
data class InterceptedPushMessage(
    val topic: String,
    val t: String,
    val a: String,
    val uri: String,
    val image: String?,
    val nc: String,
    val `val`: Int,
    val mode: Int,
    val priority: Int,
    val cid: String?,
    val cts: String?,
    val extras: Bundle,
)
