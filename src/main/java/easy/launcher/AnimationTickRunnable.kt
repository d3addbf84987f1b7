package easy.launcher

import easy.launcher.weather.WeatherMapActivity

/**
 * One step of the weather map's animation (kind 22): the next frame, after the last the first,
 * becomes current and the step repeats 600 ms later while the animation plays.
 */
class AnimationTickRunnable(private val activity: WeatherMapActivity, private val kind: Int) : Runnable {
    override fun run() {
        val frames = activity.animatedLayers
        if (!activity.isPlaying || frames.isEmpty()) return
        val next = frames[((activity.currentFrame?.index ?: -1) + 1) % frames.size]
        activity.currentLayer?.let { activity.previousLayers += it }
        activity.currentFrame = next
        activity.showCurrentFrame()
        activity.animationHandler.postDelayed(this, 600)
    }
}
