package easy.launcher

/** Sends raw key commands to the connected TV. */
interface RemoteKeySender {
    /** A platform key command, such as Roku's "Backspace" or "Lit_a". */
    fun send(command: String)
}

/** The connection to the TV that the remote screens talk to. */
interface EventSink : RemoteKeySender {
    fun send(key: RemoteKey)

    /** Types text on the TV. */
    fun emit(text: String)
}
