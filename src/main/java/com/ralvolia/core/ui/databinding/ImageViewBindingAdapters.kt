package com.ralvolia.core.ui.databinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.target.ImageViewTarget
import coil3.transform.CircleCropTransformation

/** Binding adapters of the shared UI module for image views. */
object ImageViewBindingAdapters {

    /**
     * Loads the image at [uri] into the view. The placeholder shows while it loads and the error
     * drawable when it fails; either may be left out.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageRemoteUri", "imagePlaceholder", "imageCircleCrop", "imageCrossfade", "imageError"], requireAll = false)
    fun bindRemoteUri(view: ImageView, uri: String?, placeholder: Drawable?, circleCrop: Boolean, crossfade: Boolean, error: Drawable?) {
        val builder = ImageRequest.Builder(view.context.applicationContext).data(uri)
        placeholder?.let { builder.placeholder(it) }
        error?.let { builder.error(it) }
        if (circleCrop) builder.transformations(CircleCropTransformation())
        if (crossfade) builder.crossfade(true)
        builder.target(ImageViewTarget(view))
        SingletonImageLoader.get(view.context).enqueue(builder.build())
    }
}
