/*
 * Translates one remote key into three vocabularies: an Android KeyEvent code, a Roku key name and
 * a Samsung key name. Each function is a when over the same key objects. A key with no case in a
 * table falls to that table's else branch. That branch gives KEYCODE_UNKNOWN for Android, and a
 * name built from the key's own name for the two string tables.
 */
package easy.launcher

import android.view.KeyEvent

/** Maps remote keys to what each TV platform expects. */
object KeyCodeMapper {

    /** Android key codes, for Android TV. */
    @JvmStatic
    fun toKeyCode(key: RemoteKey): Int = when (key) {
        NavigationKey.Up -> KeyEvent.KEYCODE_DPAD_UP
        NavigationKey.Down -> KeyEvent.KEYCODE_DPAD_DOWN
        NavigationKey.Left -> KeyEvent.KEYCODE_DPAD_LEFT
        NavigationKey.Right -> KeyEvent.KEYCODE_DPAD_RIGHT
        // The OK key is sent as the D-pad centre.
        NavigationKey.Ok -> KeyEvent.KEYCODE_DPAD_CENTER
        NavigationKey.Back -> KeyEvent.KEYCODE_BACK
        NavigationKey.Home -> KeyEvent.KEYCODE_HOME
        VolumeKey.Up -> KeyEvent.KEYCODE_VOLUME_UP
        VolumeKey.Down -> KeyEvent.KEYCODE_VOLUME_DOWN
        is MuteAction -> KeyEvent.KEYCODE_VOLUME_MUTE
        MediaKey.PlayPause -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
        MediaKey.Rewind -> KeyEvent.KEYCODE_MEDIA_REWIND
        MediaKey.FastForward -> KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
        ColorKey.Red -> KeyEvent.KEYCODE_PROG_RED
        ColorKey.Green -> KeyEvent.KEYCODE_PROG_GREEN
        ColorKey.Yellow -> KeyEvent.KEYCODE_PROG_YELLOW
        ColorKey.Blue -> KeyEvent.KEYCODE_PROG_BLUE
        // The digit branch below offsets from KEYCODE_0, and the ten digit codes are consecutive,
        // so digit 7 gives KEYCODE_7.
        PowerKey -> KeyEvent.KEYCODE_POWER
        is DigitKey -> KeyEvent.KEYCODE_0 + key.digit
        else -> KeyEvent.KEYCODE_UNKNOWN
    }

    /** Roku External Control Protocol key names. */
    @JvmStatic
    fun toRokuKey(key: RemoteKey): String = when (key) {
        NavigationKey.Up -> "Up"
        NavigationKey.Down -> "Down"
        NavigationKey.Left -> "Left"
        NavigationKey.Right -> "Right"
        // On Roku, the OK key is the key named Select.
        NavigationKey.Ok -> "Select"
        NavigationKey.Back -> "Back"
        NavigationKey.Home -> "Home"
        VolumeKey.Up -> "VolumeUp"
        VolumeKey.Down -> "VolumeDown"
        is MuteAction -> "VolumeMute"
        MediaKey.PlayPause -> "Play"
        MediaKey.Rewind -> "Rev"
        MediaKey.FastForward -> "Fwd"
        // The digit branch below gives Lit_ followed by the digit, so 3 gives Lit_3. The Roku
        // table has no colour keys, so they fall to else and are sent under their own names.
        PowerKey -> "Power"
        is DigitKey -> "Lit_${key.digit}"
        else -> key.name
    }

    /** Samsung remote-control key names. */
    @JvmStatic
    fun toSamsungKey(key: RemoteKey): String = when (key) {
        NavigationKey.Up -> "KEY_UP"
        NavigationKey.Down -> "KEY_DOWN"
        NavigationKey.Left -> "KEY_LEFT"
        NavigationKey.Right -> "KEY_RIGHT"
        NavigationKey.Ok -> "KEY_ENTER"
        NavigationKey.Back -> "KEY_RETURN"
        NavigationKey.Home -> "KEY_HOME"
        VolumeKey.Up -> "KEY_VOLUP"
        VolumeKey.Down -> "KEY_VOLDOWN"
        is MuteAction -> "KEY_MUTE"
        MediaKey.PlayPause -> "KEY_PLAY"
        MediaKey.Rewind -> "KEY_REWIND"
        MediaKey.FastForward -> "KEY_FF"
        ColorKey.Red -> "KEY_RED"
        ColorKey.Green -> "KEY_GREEN"
        ColorKey.Yellow -> "KEY_YELLOW"
        // The blue key is sent as KEY_CYAN.
        ColorKey.Blue -> "KEY_CYAN"
        // The digit branch below gives KEY_ followed by the digit, as in KEY_3. Other keys become
        // KEY_ followed by their name in upper case.
        PowerKey -> "KEY_POWER"
        is DigitKey -> "KEY_${key.digit}"
        else -> "KEY_" + key.name.uppercase()
    }
}
