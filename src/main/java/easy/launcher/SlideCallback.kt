package easy.launcher

/** Told when the user slides the emergency slider to its end. */
fun interface SlideCallback {
    fun onSlide(view: EmergencySlideView)
}
