package easy.launcher

import android.widget.ImageView

/** Puts one image of an image viewer into its view. */
fun interface ImageBinder {
    fun bind(imageView: ImageView, value: Any?)
}
