package easy.launcher

import android.widget.ImageView

/**
 * What the full-screen image viewer shows: [images], each put into its view by [binder];
 * [enabled] allows zooming, [paddingPixels] pads the image (left, top, right, bottom), and
 * [transitionView] is the view the viewer opens from.
 */
class ViewerOptions(@JvmField val images: List<Any?>, @JvmField val binder: ImageBinder) {
    @JvmField var enabled: Boolean = true
    @JvmField var paddingPixels: IntArray = IntArray(4)
    @JvmField var transitionView: ImageView? = null
}
