package easy.launcher

/** Released once a command has run, so that whatever waits on it goes on (DispatchRunnable 1). */
fun interface CompletionSignal {
    fun signal()
}
