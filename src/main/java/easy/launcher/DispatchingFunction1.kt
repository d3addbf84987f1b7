package easy.launcher

import easy.launcher.qrscanner.view.ColorBarsViewGroup

/** A colour bars listener chosen by [id]: 26 takes the QR code's background colour and paints the preview with it. */
class DispatchingFunction1(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ColorBarsViewGroup.Listener {
    override fun onSelectionChanged(selection: ColorSelection) {
        require(id == 26) { "Unknown id $id" }
        (second as QrColors).background = selection
        (first as QrColorsBinding).preview.setBackgroundColor(selection.color)
    }
}
