/*
 * Data-binding adapters for ImageView: they set a content description from a string resource, show
 * a bitmap or a checked drawable resource, tint the image, and load local or remote images with
 * Coil. Both loading adapters follow the same path. They build an ImageRequest on the application
 * context, attach the shared placeholder and error drawables, and target this view. They then
 * enqueue the request on the singleton loader, so the call returns at once and the image arrives
 * later.
 */
package easy.launcher.databinding

import android.content.ContentResolver
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.size.Size
import coil3.target.ImageViewTarget
import easy.launcher.DrawableIds
import kotlin.math.max

object ImageViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("contentDescriptionId")
    fun ImageView.bindContentDescription(@StringRes contentDescriptionId: Int) {
        contentDescription = context.getString(contentDescriptionId)
    }

    @JvmStatic
    @BindingAdapter("imageBitmap")
    fun ImageView.bindImageBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter("imageResource")
    fun ImageView.bindImageResource(@DrawableRes resId: Int) {
        // Only R.drawable objects are allowed
        if (resId == 0 || context.resources.getResourceTypeName(resId) != "drawable") {
            setImageDrawable(null)
            return
        }

        setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("imageTint")
    fun ImageView.bindImageTint(@ColorInt colorInt: Int) {
        imageTintList = ColorStateList.valueOf(colorInt)
    }

    @JvmStatic
    @BindingAdapter("imageLocalUri")
    fun ImageView.bindLocalUri(imageLocalUri: String) {
        val imageLoader = SingletonImageLoader.get(context)
        val builder = ImageRequest.Builder(context.applicationContext)
        builder.data(when {
            URLUtil.isFileUrl(imageLocalUri) -> imageLocalUri
            URLUtil.isContentUrl(imageLocalUri) -> imageLocalUri
            else -> {
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.resources.getResourcePackageName(DrawableIds.image_placeholder))
                    .appendPath(context.resources.getResourceTypeName(DrawableIds.image_placeholder))
                    .appendPath(context.resources.getResourceEntryName(DrawableIds.image_placeholder))
                    .build()
                    .toString()
            }
        })
        builder.placeholder(DrawableIds.image_placeholder)
        builder.error(DrawableIds.image_error)
        builder.target(ImageViewTarget(this))
        // Enqueue is asynchronous; ImageViewTarget puts the placeholder, the result or the error
        // drawable into this view.
        imageLoader.enqueue(builder.build())
    }

    @JvmStatic
    @BindingAdapter(value = ["imageRemoteUri", "targetWidth", "targetHeight"], requireAll = false)
    fun ImageView.bindRemoteUri(imageRemoteUri: String, targetWidth: Int, targetHeight: Int) {
        val imageLoader = SingletonImageLoader.get(context)
        val builder = ImageRequest.Builder(context.applicationContext)
        // With requireAll false, omitted sizes arrive as 0. If both are positive, the exact size
        // is used. If only one is, the result is a square of the larger, so width 200 with height
        // 0 gives 200×200. If neither is, no size is set.
        when {
            targetWidth > 0 && targetHeight > 0 -> {
                val size = Size(
                    targetWidth,
                    targetHeight
                )
                builder.size(size)
            }

            targetWidth > 0 || targetHeight > 0 -> {
                val maxSize = max(
                    targetWidth,
                    targetHeight
                )
                val size = Size(maxSize, maxSize)
                builder.size(size)
            }
        }
        builder.data(when {
            URLUtil.isNetworkUrl(imageRemoteUri) -> imageRemoteUri
            else -> "https:" + imageRemoteUri
        })
        builder.placeholder(DrawableIds.image_placeholder)
        builder.error(DrawableIds.image_error)
        builder.target(ImageViewTarget(this))
        imageLoader.enqueue(builder.build())
    }
}
