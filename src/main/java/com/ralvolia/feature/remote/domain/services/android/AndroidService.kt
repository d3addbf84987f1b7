package com.ralvolia.feature.remote.domain.services.android

import android.content.Context
import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.DeviceRepository
import easy.launcher.EventSink
import easy.launcher.RemoteKey
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509KeyManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import timber.log.Timber

/**
 * Android TV remote (protocol v2): pairs over TLS on port 6467 with a PIN shown on the TV, then
 * sends commands over TLS on port 6466. Messages are length-prefixed (varint) byte blocks; the
 * client identifies itself with its own certificate, which the TV remembers after pairing.
 */
class AndroidService(
    private val context: Context,
    device: Device,
    internal val deviceRepository: DeviceRepository,
) : EventSink {
    internal val host: String = device.ip
    internal val deviceIds: List<String> = device.udns
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val keyDispatcher = Dispatchers.IO.limitedParallelism(1)

    internal var pairingJob: Job? = null
    internal var commandJob: Job? = null
    internal var reconnectJob: Job? = null
    internal var pairingSocket: SSLSocket? = null
    internal var commandSocket: SSLSocket? = null
    internal var peerCertificate: X509Certificate? = null
    internal lateinit var keyManager: X509KeyManager
    internal lateinit var clientCertificate: X509Certificate
    internal val trustManager: X509TrustManager = TrustAllManager

    /** True while the TV shows a PIN and waits for [sendPin]. */
    val pinRequested = MutableStateFlow(false)

    /** True once the command connection is configured. */
    val connected = MutableStateFlow(false)

    fun start() { scope.launch { initialize() } }

    fun submitPin(pin: String) = sendPin(pin)

    suspend fun stop() = disconnect()

    override fun send(key: RemoteKey) = sendKeyPress(key)

    override fun send(command: String) { Timber.w("Android TV takes no raw command: $command") }

    override fun emit(text: String) { Timber.w("Android TV text input is not supported") }

    suspend fun openApp(name: String, deeplink: String, appIds: List<String>): Boolean {
        val s = commandSocket ?: return false
        return launchApp(name, deeplink, s, appIds)
    }

    /** Loads the client identity, creating and storing a self-signed one on first use. */
    internal fun prepareTrust() {
        if (::keyManager.isInitialized) return
        val file = File(context.filesDir, KEYSTORE_FILE)
        val keyStore = KeyStore.getInstance("PKCS12")
        if (file.exists()) {
            file.inputStream().use { keyStore.load(it, KEYSTORE_PASSWORD) }
        } else {
            keyStore.load(null, null)
            val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val name = X500Name("CN=atvremote")
            val now = System.currentTimeMillis()
            val holder = JcaX509v3CertificateBuilder(
                name, BigInteger.valueOf(now), Date(now - DAY), Date(now + 3650 * DAY), name, keyPair.public,
            ).build(JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private))
            val certificate = JcaX509CertificateConverter().getCertificate(holder)
            keyStore.setKeyEntry(KEY_ALIAS, keyPair.private, KEYSTORE_PASSWORD, arrayOf(certificate))
            file.outputStream().use { keyStore.store(it, KEYSTORE_PASSWORD) }
        }
        clientCertificate = keyStore.getCertificate(KEY_ALIAS) as X509Certificate
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore, KEYSTORE_PASSWORD)
        keyManager = factory.keyManagers.first { it is X509KeyManager } as X509KeyManager
    }

    private fun sslContext(): SSLContext = SSLContext.getInstance("TLS").apply {
        init(arrayOf(keyManager), arrayOf(trustManager), SecureRandom())
    }

    /** Opens the command connection and runs its configuration handshake. */
    internal suspend fun startCommandMode() = withContext(Dispatchers.IO) {
        try {
            prepareTrust()
            val sock = (sslContext().socketFactory.createSocket(host, COMMAND_PORT) as SSLSocket).apply {
                soTimeout = 5000
            }
            commandSocket = sock
            Timber.d("🔌 Command socket connected to $host:$COMMAND_PORT")
            handleCommandConfiguration(sock)
            connected.value = commandSocket === sock && !sock.isClosed
        } catch (e: Exception) {
            Timber.e(e, "❌ Command socket connection failed")
            resetConnection()
        }
    }

    /** Asks the user for the PIN on the TV and keeps the pairing connection alive meanwhile. */
    internal fun requestPin() {
        pinRequested.value = true
        val s = pairingSocket ?: return
        pairingJob?.cancel()
        pairingJob = scope.launch { startPairingKeepAliveLoop(s) }
    }

    /** Drops the connection and tries again a little later. */
    internal fun resetConnection() {
        connected.value = false
        if (!scope.isActive) return
        reconnectJob?.cancel()
        reconnectJob = scope.launch { reconnect() }
    }

    internal fun writeMessage(outputStream: OutputStream, message: ByteArray) = sendMessage(outputStream, message)

    internal fun sendMessage(outputStream: OutputStream, message: ByteArray) {
        val framed = ByteArrayOutputStream()
        framed.write(varint(message.size))
        framed.write(message)
        synchronized(outputStream) {
            outputStream.write(framed.toByteArray())
            outputStream.flush()
        }
    }

    /** A protobuf varint: seven bits a byte, low bits first, the high bit set on all but the last. */
    internal fun varint(value: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        var rest = value
        while (rest >= 0x80) {
            bytes.write((rest and 0x7F) or 0x80)
            rest = rest ushr 7
        }
        bytes.write(rest)
        return bytes.toByteArray()
    }

    /** Reads one length-prefixed message; null at the end of the stream. */
    internal fun readMessage(inputStream: InputStream): ByteArray? {
        val length = inputStream.readVarint() ?: return null
        val message = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = inputStream.read(message, read, length - read)
            if (n < 0) throw EOFException("Message cut off after $read of $length bytes")
            read += n
        }
        return message
    }

    internal fun expectMessage(inputStream: InputStream, name: String): ByteArray {
        val message = readMessage(inputStream) ?: throw IOException("Connection closed before the $name message")
        Timber.d("👇 $name message (${message.size} bytes): ${formatBytes(message)}")
        return message
    }

    /** A PIN is six hex digits: a check byte, then the two nonce bytes. Anything else is null. */
    internal fun encodePin(pin: String): ByteArray? {
        if (pin.length != 6 || pin.any { Character.digit(it, 16) < 0 }) return null
        return ByteArray(3) { pin.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /**
     * The pairing secret: SHA-256 over both certificates' RSA modulus and exponent and the PIN's
     * nonce. Its first byte must equal the PIN's check byte, else the PIN was mistyped.
     */
    internal fun encryptPin(encodedPin: ByteArray): ByteArray {
        val clientKey = clientCertificate.publicKey as RSAPublicKey
        val serverKey = (peerCertificate ?: throw IOException("No TV certificate")).publicKey as RSAPublicKey
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(clientKey.modulus.unsignedBytes())
        digest.update(clientKey.publicExponent.unsignedBytes())
        digest.update(serverKey.modulus.unsignedBytes())
        digest.update(serverKey.publicExponent.unsignedBytes())
        digest.update(encodedPin, 1, 2)
        val secret = digest.digest()
        if (secret[0] != encodedPin[0]) throw IllegalArgumentException("PIN check byte does not match")
        return secret
    }

    /** The TV answers a secret with a message whose status field (field 2) is 200 when accepted. */
    internal fun readPinAck(inputStream: InputStream): Boolean {
        val message = readMessage(inputStream) ?: return false
        val fields = message.inputStream()
        while (true) {
            val tag = fields.readVarint() ?: return false
            when (tag and 7) {
                0 -> {
                    val value = fields.readVarint() ?: return false
                    if (tag ushr 3 == 2) return value == STATUS_OK
                }
                2 -> fields.skip((fields.readVarint() ?: return false).toLong())
                else -> return false
            }
        }
    }

    private fun InputStream.readVarint(): Int? {
        var value = 0
        var shift = 0
        while (true) {
            val b = read()
            if (b < 0) return null
            value = value or ((b and 0x7F) shl shift)
            if (b and 0x80 == 0) return value
            shift += 7
        }
    }

    internal fun formatBytes(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }

    private fun BigInteger.unsignedBytes(): ByteArray = toByteArray().let {
        if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it
    }

    /** TVs present self-signed certificates, so any server certificate is taken. */
    private object TrustAllManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    companion object {
        const val PAIRING_PORT = 6467
        const val COMMAND_PORT = 6466
        const val STATUS_OK = 200
        const val KEY_ALIAS = "atvremote"
        private const val KEYSTORE_FILE = "atvremote.p12"
        private val KEYSTORE_PASSWORD = "atvremote".toCharArray()
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
