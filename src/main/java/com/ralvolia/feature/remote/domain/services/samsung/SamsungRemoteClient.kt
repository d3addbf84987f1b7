/*
 * Drives a Samsung TV over a WebSocket. connect reads any saved token for the device's UDNs on an
 * IO coroutine, builds the wss URL from the base64 client name and that token, and opens the
 * socket. The socket's listener sets connected and saves or clears the token as the TV reports.
 * Keys and text both become ms.remote.control JSON frames on that one socket, and anything sent
 * before the socket exists is logged and dropped.
 */
package com.ralvolia.feature.remote.domain.services.samsung

import android.util.Base64
import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.DeviceRepository
import easy.launcher.EventSink
import easy.launcher.KeyCodeMapper
import easy.launcher.RemoteKey
import easy.launcher.TaskInvoker
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

/**
 * Samsung Smart TV remote: a secure web socket on port 8002. The TV asks the user to allow the
 * remote once and hands out a token, which is saved and sent on later connections.
 */
class SamsungRemoteClient(
    private val device: Device,
    private val deviceRepository: DeviceRepository,
) : EventSink {
    /**
     * Built on first use, which happens inside connect's coroutine, from whatever
     * TaskInvoker(this, 29) returns, cast to OkHttpClient.
     */
    private val client: OkHttpClient by lazy { TaskInvoker(this, 29).invoke() as OkHttpClient }
    /**
     * SupervisorJob keeps one failed child, such as a token save, from cancelling the rest; IO
     * suits the repository calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null until connect's coroutine has run, so an early send only logs.
     */
    private var webSocket: WebSocket? = null

    /** True once the TV has accepted the connection. */
    val connected = MutableStateFlow(false)

    /** The TV's certificate is self-signed, so every server certificate is taken. */
    fun trustManager(): X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    /**
     * Returns at once; each call opens a new socket and overwrites webSocket.
     */
    fun connect() {
        scope.launch {
            // Takes only the token stored right now; with none, the token part of the URL is left
            // off.
            val token = deviceRepository.authToken(device.udns).firstOrNull()
            // NO_WRAP keeps the base64 on one line with no trailing newline inside the query;
            // "Remote" becomes "UmVtb3Rl".
            val name = Base64.encodeToString(CLIENT_NAME.toByteArray(), Base64.NO_WRAP)
            // With a saved token abc the query reads name=UmVtb3Rl&token=abc; without one it ends
            // after the name.
            val url = "wss://${device.ip}:$PORT/api/v2/channels/samsung.remote.control?name=$name" +
                (token?.let { "&token=$it" } ?: "")
            webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
        }
    }

    fun close() {
        webSocket?.close(1000, null)
        scope.cancel()
    }

    override fun send(key: RemoteKey) = send(KeyCodeMapper.toSamsungKey(key))

    /**
     * Option is the string "false", not a JSON boolean; for command X the params are Cmd Click,
     * DataOfCmd X and TypeOfRemote SendRemoteKey.
     */
    override fun send(command: String) {
        sendControl(JSONObject().put("Cmd", "Click").put("DataOfCmd", command).put("Option", "false")
            .put("TypeOfRemote", "SendRemoteKey"))
    }

    /**
     * Here Cmd carries the text itself in base64 and DataOfCmd names that encoding; typing
     * "Remote" sends Cmd "UmVtb3Rl".
     */
    override fun emit(text: String) {
        sendControl(JSONObject().put("Cmd", Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP))
            .put("DataOfCmd", "base64").put("TypeOfRemote", "SendInputString"))
    }

    private fun sendControl(params: JSONObject) {
        val socket = webSocket
        if (socket == null) {
            Timber.e("Samsung TV is not connected")
            return
        }
        socket.send(JSONObject().put("method", "ms.remote.control").put("params", params).toString())
    }

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Frames that are not JSON objects are ignored, as are events other than the two
            // below.
            val message = runCatching { JSONObject(text) }.getOrNull() ?: return
            when (message.optString("event")) {
                "ms.channel.connect" -> {
                    connected.value = true
                    // optString gives an empty string when data or token is missing, and then
                    // nothing is saved, so any earlier token stays.
                    val token = message.optJSONObject("data")?.optString("token").orEmpty()
                    if (token.isNotEmpty()) scope.launch { deviceRepository.saveAuthToken(device.udns, token) }
                }
                "ms.channel.unauthorized" -> {
                    connected.value = false
                    // Clearing means the next connect sends no token.
                    scope.launch { deviceRepository.clearAuthToken(device.udns) }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected.value = false
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.e(t, "Samsung TV connection failed")
            connected.value = false
        }
    }

    companion object {
        const val PORT = 8002
        private const val CLIENT_NAME = "Remote"
    }
}
