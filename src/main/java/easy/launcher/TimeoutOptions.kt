/*
 * Timeout settings with defaults of 45 seconds initial, 5 seconds additional and 5 seconds idle.
 * The clock source defaults to ArrangementTag.tagTwentyFour, and any field can be overridden by
 * name.
 */
package easy.launcher

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TimeoutOptions(
    val initialTimeout: Duration = 45.toDuration(DurationUnit.SECONDS),

    val additionalTime: Duration = 5.toDuration(DurationUnit.SECONDS),

    val idleTimeout: Duration = 5.toDuration(DurationUnit.SECONDS),

    val timeSource: ClockSource = ArrangementTag.tagTwentyFour
)
