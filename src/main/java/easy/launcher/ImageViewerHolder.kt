package easy.launcher

import android.app.Dialog
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

/**
 * Holds an open full-screen image viewer, so that its owner can dismiss the viewer's dialog.
 */
class ImageViewerHolder(@JvmField val source: Any?, @JvmField val kind: Int) {
    @JvmField
    var viewer: ImageViewerDialog? = null

    val dialog: Dialog?
        get() = viewer?.dialog
}
