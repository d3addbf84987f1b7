package easy.launcher

import kotlinx.coroutines.channels.SendChannel

/**
 * SendChannel.trySend for Java callers, which cannot call its mangled name.
 */
object ChannelSend {
    @JvmStatic
    fun <T> trySend(channel: SendChannel<T>, value: T): Boolean = channel.trySend(value).isSuccess
}
