package easy.launcher

/** Told the colour a colour bar picked. */
fun interface ColorPickedCallback {
    fun onColorPicked(color: Int)
}
