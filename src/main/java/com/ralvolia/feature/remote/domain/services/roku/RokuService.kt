/*
 * Talks to a Roku TV over HTTP. Keys, typed characters and app launches each become an empty POST
 * on the TV's port 8060, queued on a private coroutine scope. A failed request is logged and
 * returns false, and no caller checks that result.
 */
package com.ralvolia.feature.remote.domain.services.roku

import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.EventSink
import easy.launcher.KeyCodeMapper
import easy.launcher.RemoteKey
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

/** Roku External Control Protocol: each key is an empty POST to the TV's port 8060. */
class RokuService(device: Device) : EventSink {
    private val baseUrl = "http://${device.ip}:$PORT"
    /**
     * A single-thread dispatcher keeps the requests in the order they were sent, so typed
     * characters arrive in sequence.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * Maps the key to its Roku key name and sends it like a raw command.
     */
    override fun send(key: RemoteKey) = send(KeyCodeMapper.toRokuKey(key))

    override fun send(command: String) {
        scope.launch { post("keypress/$command") }
    }

    /** Types text one literal character at a time, in order. */
    override fun emit(text: String) {
        scope.launch {
            // URLEncoder turns a space into '+', so it is replaced with %20: "a b" posts Lit_a,
            // Lit_%20 and Lit_b.
            text.forEach { post("keypress/Lit_" + URLEncoder.encode(it.toString(), "UTF-8").replace("+", "%20")) }
        }
    }

    fun launchApp(appId: String) {
        scope.launch { post("launch/$appId") }
    }

    /**
     * Cancelling the scope also drops queued requests, and any later calls do nothing.
     */
    fun close() = scope.cancel()

    private fun post(path: String): Boolean = try {
        val con = URL("$baseUrl/$path").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.connectTimeout = 5000
        con.readTimeout = 5000
        con.doOutput = true
        // Sends an empty body of fixed length zero.
        con.setFixedLengthStreamingMode(0)
        val ok = try {
            con.outputStream.close()
            // Any 2xx status counts as accepted.
            con.responseCode in 200..299
        } finally {
            // Closes the connection whether the request succeeded or threw.
            con.disconnect()
        }
        if (!ok) Timber.e("Roku refused $path")
        ok
    } catch (e: Exception) {
        Timber.e(e, "Roku request $path failed")
        false
    }

    companion object {
        const val PORT = 8060
    }
}
