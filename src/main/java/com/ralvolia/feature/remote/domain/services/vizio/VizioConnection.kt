/*
 * Sends remote keys to a Vizio TV as HTTPS PUT requests. send maps a key to a codeset and code,
 * then on a one-thread IO scope and under keyOrder reads the saved token, builds a one-entry
 * KEYLIST and runs the call with the lazily built client. Any exception from that call is logged,
 * and raw commands, text and unmapped keys are only logged. fetchCertificate reads the certificate
 * the TV presents over a bare TLS socket and gives null on any error.
 */
package com.ralvolia.feature.remote.domain.services.vizio

import android.content.Context
import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.DeviceRepository
import easy.launcher.EventSink
import easy.launcher.MediaKey
import easy.launcher.MuteAction
import easy.launcher.NavigationKey
import easy.launcher.PowerKey
import easy.launcher.RemoteKey
import easy.launcher.TrustAllHostnameVerifier
import easy.launcher.VolumeKey
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Vizio SmartCast: HTTPS on port 7345. The TV's own certificate is fetched once and pinned (see
 * client); keys go out as key commands carrying the saved auth token.
 */
class VizioConnection(
    val context: Context,
    private val device: Device,
    private val deviceRepository: DeviceRepository,
) : EventSink {
    val identifiers: List<String> = device.udns
    /**
     * Trusts only this TV's certificate: read from the TV the first time and kept in the app's
     * files under the device's UDNs, then loaded from there (DispatchingTask 14).
     */
    @Suppress("UNCHECKED_CAST")
    private val client: OkHttpClient by lazy(easy.launcher.DispatchingTask(this, 14) as () -> OkHttpClient)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private val keyOrder = Mutex()

    /** Reads the certificate the TV presents, without trusting anything else with it. */
    fun fetchCertificate(): X509Certificate? = try {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(AcceptAll), SecureRandom())
        (sslContext.socketFactory.createSocket(device.ip, PORT) as SSLSocket).use { socket ->
            socket.soTimeout = 5000
            // The handshake runs under the 5 second read timeout set just above; the first peer
            // certificate is the TV's own.
            socket.startHandshake()
            // An empty chain gives null; a certificate of another kind fails the cast and, like
            // any error, ends in the catch.
            socket.session.peerCertificates.firstOrNull() as X509Certificate?
        }
    } catch (e: Exception) {
        Timber.e(e, "Could not read the Vizio TV certificate")
        null
    }

    override fun send(key: RemoteKey) {
        // Timber.w returns Unit, so the log call doubles as the early return for keys codeOf does
        // not know.
        val code = codeOf(key) ?: return Timber.w("Vizio has no key for $key")
        // The scope runs one coroutine at a time, but a coroutine suspended on the token read
        // would let the next key start; holding keyOrder across the read and the blocking call
        // keeps each request whole and in turn.
        scope.launch { keyOrder.withLock {
            // Read for every key, so a token saved in between is used from the next key on.
            val token = deviceRepository.authToken(device.udns).firstOrNull()
            // For NavigationKey.Up this gives KEYLIST [{CODESET 3, CODE 8, ACTION KEYPRESS}].
            val keyList = JSONArray().put(JSONObject().put("CODESET", code.first).put("CODE", code.second).put("ACTION", "KEYPRESS"))
            // The AUTH header is added only when a token is saved.
            val request = Request.Builder().url("https://${device.ip}:$PORT/key_command/")
                .apply { if (token != null) header("AUTH", token) }
                .put(JSONObject().put("KEYLIST", keyList).toString().toRequestBody("application/json".toMediaType()))
                .build()
            // The response is closed unread; only exceptions are logged, so an HTTP error status
            // passes silently.
            runCatching { client.newCall(request).execute().close() }.onFailure { Timber.e(it, "Vizio key failed") }
        } }
    }

    override fun send(command: String) { Timber.w("Vizio takes no raw command: $command") }

    override fun emit(text: String) { Timber.w("Vizio text input is not supported") }

    /**
     * Pairs are codeset then code; is MuteAction matches any instance, and digits, colour keys,
     * Rewind and FastForward fall to null.
     */
    private fun codeOf(key: RemoteKey): Pair<Int, Int>? = when (key) {
        NavigationKey.Up -> 3 to 8
        NavigationKey.Down -> 3 to 0
        NavigationKey.Left -> 3 to 1
        NavigationKey.Right -> 3 to 7
        NavigationKey.Ok -> 3 to 2
        NavigationKey.Back -> 4 to 0
        NavigationKey.Home -> 4 to 15
        VolumeKey.Up -> 5 to 1
        VolumeKey.Down -> 5 to 0
        is MuteAction -> 5 to 4
        MediaKey.PlayPause -> 2 to 3
        PowerKey -> 11 to 2
        else -> null
    }

    private object AcceptAll : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    companion object {
        const val PORT = 7345
    }
}
