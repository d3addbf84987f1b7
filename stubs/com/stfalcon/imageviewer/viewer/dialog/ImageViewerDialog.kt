// Stand-in for the full-screen image viewer dialog of StfalconImageViewer
// (com.github.stfalcon-studio:StfalconImageViewer, which no registry here serves): a plain
// full-screen dialog showing the first image, bound into its view by the options' binder.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import easy.launcher.ViewerOptions

class ImageViewerDialog(context: Context, options: ViewerOptions) {
    /** Whether the dialog opens animated from the options' transition view. */
    @JvmField var animateOpen: Boolean = false

    @JvmField val dialog: Dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
        val image = ImageView(context).apply {
            val (left, top, right, bottom) = options.paddingPixels.toList()
            setPadding(left, top, right, bottom)
            scaleType = ImageView.ScaleType.FIT_CENTER
            options.binder.bind(this, options.images.firstOrNull())
            setOnClickListener { dismiss() }
        }
        setContentView(image)
    }
}
