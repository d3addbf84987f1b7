/*
 * Drives one line of an audio-playing animation by writing a repeating scale into a shared float
 * state. The line's start is offset by its position, so the lines pulse in a wave.
 */
package com.ralvolia.core.ui.components.audio

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

// Staggers each line by its index, then pulses its scale between minScale and maxScale forever
suspend fun animateAudioScale(animationDuration: Int, lineCount: Int, index: Int, minScale: Float, maxScale: Float, scale: MutableFloatState) {
    val duration = animationDuration.toLong()
    // Splits one cycle evenly across the lines; 600ms over 4 lines gives 150ms, so index 2 waits
    // 300ms. A lineCount of 0 throws ArithmeticException.
    val step = duration / lineCount
    delay(step * index)
    // The spec repeats forever, so this suspends until the calling coroutine is cancelled.
    animate(
        initialValue = minScale,
        targetValue = maxScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    ) { value, _ ->
        scale.floatValue = value
    }
}
