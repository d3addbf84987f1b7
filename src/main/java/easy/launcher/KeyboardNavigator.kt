package easy.launcher

/** Types on the TV of the current connection (none while no TV is connected). */
class KeyboardNavigator(private val connection: () -> EventSink?) {
    fun type(text: String) {
        connection()?.emit(text)
    }

    /** Roku takes a raw Backspace; the other TVs take text only. */
    fun erase() {
        connection()?.send("Backspace")
    }

    /** Enters the typed text on the TV (Roku's raw Enter). */
    fun submit() {
        connection()?.send("Enter")
    }
}
