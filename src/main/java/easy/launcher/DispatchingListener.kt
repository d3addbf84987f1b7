package easy.launcher

import android.content.res.ColorStateList
import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** A colour bars listener chosen by [id]: 26 takes the QR code's foreground colour and tints the preview with it. */
class DispatchingListener(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ColorBarsViewGroup.Listener {
    override fun onSelectionChanged(selection: ColorSelection) {
        require(id == 26) { "Unknown id $id" }
        (second as QrColors).foreground = selection
        (first as QrColorsBinding).preview.imageTintList = ColorStateList.valueOf(selection.color)
    }
}
