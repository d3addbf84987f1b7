package easy.launcher

/** A button of the TV remote; [name] identifies it across device types. */
abstract class RemoteKey(@JvmField val name: String) {
    override fun toString(): String = name
}

sealed class NavigationKey(name: String) : RemoteKey(name) {
    object Up : NavigationKey("up")
    object Down : NavigationKey("down")
    object Left : NavigationKey("left")
    object Right : NavigationKey("right")
    object Ok : NavigationKey("ok")
    object Back : NavigationKey("back")
    object Home : NavigationKey("home")
}

sealed class VolumeKey(name: String) : RemoteKey(name) {
    object Up : VolumeKey("volume_up")
    object Down : VolumeKey("volume_down")
}

sealed class MediaKey(name: String) : RemoteKey(name) {
    object PlayPause : MediaKey("play_pause")
    object Rewind : MediaKey("rewind")
    object FastForward : MediaKey("fast_forward")
}

sealed class ColorKey(name: String) : RemoteKey(name) {
    object Red : ColorKey("red")
    object Green : ColorKey("green")
    object Yellow : ColorKey("yellow")
    object Blue : ColorKey("blue")
}

/** The power button, sent as a press and release like the digits. */
object PowerKey : RemoteKey("power")

/** A number button 0 to 9. */
class DigitKey(val digit: Int) : RemoteKey("digit_$digit") {
    override fun equals(other: Any?): Boolean = other is DigitKey && other.digit == digit
    override fun hashCode(): Int = digit
}
