/*
 * Runs a fake Android TV on loopback against a real AndroidService. Two TLS server sockets sit on
 * the service's pairing and command ports, and a daemon thread serves each one. The threads and
 * the service exchange messages prefixed with a varint length. Server threads pass what they see
 * to the test through two blocking queues, which the test polls with timeouts. The @After hook
 * closes both sockets so the next test instance can bind the same fixed ports.
 */
package com.ralvolia.feature.remote

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import com.ralvolia.feature.remote.data.datastore.UserDataSerializer
import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.services.android.AndroidService
import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.NavigationKey
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A TV on this machine: the pairing port shows a PIN and checks the secret, the command port takes keys. */
@RunWith(RobolectricTestRunner::class)
class AndroidTvRemoteTest {
    /**
     * Gives each test its own directory for DataStore files.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Reply the fake TV writes after every pairing message it accepts.
     */
    private val ok = byteArrayOf(0x08, 0x02, 0x10, 0xC8.toByte(), 0x01)
    private val tvKeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    /**
     * Self-signed: issuer and subject are the same name, and the TV's own private key signs it.
     */
    private val tvCertificate: X509Certificate = X500Name("CN=tv").let { name ->
        JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(4_000_000_000_000), name, tvKeyPair.public)
                .build(JcaContentSignerBuilder("SHA256withRSA").build(tvKeyPair.private)),
        )
    }
    private val serverContext = SSLContext.getInstance("TLS").apply {
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            // load(null, null) creates an empty in-memory keystore; an unloaded KeyStore would
            // reject setKeyEntry.
            load(null, null)
            setKeyEntry("tv", tvKeyPair.private, "tv".toCharArray(), arrayOf(tvCertificate))
        }
        // The password must match the one given to setKeyEntry, or the key manager cannot recover
        // the key.
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "tv".toCharArray()) }
        // Every check is empty, so whatever certificate the service presents passes the handshake.
        init(keys.keyManagers, arrayOf(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }), null)
    }
    /**
     * Index 0 is the pairing socket and index 1 the command socket. needClientAuth makes the
     * client present a certificate, which runTv reads the client's public key from.
     */
    private val servers = listOf(AndroidService.PAIRING_PORT, AndroidService.COMMAND_PORT).map {
        (serverContext.serverSocketFactory.createServerSocket(it, 5, InetAddress.getLoopbackAddress()) as SSLServerSocket)
            .apply { needClientAuth = true }
    }
    /**
     * Poll with a timeout returns null instead of hanging when an exchange stalls.
     */
    private val shownPins = LinkedBlockingQueue<String>()
    private val receivedKeys = LinkedBlockingQueue<ByteArray>()

    /**
     * Closing also makes a pending accept() throw, which ends that server thread.
     */
    @After
    fun closeServers() = servers.forEach { it.close() }

    /**
     * Uses a single length byte, which read()'s varint decodes correctly only below 128; every
     * message this fake TV writes is that short.
     */
    private fun write(out: OutputStream, message: ByteArray) {
        out.write(byteArrayOf(message.size.toByte()) + message)
        out.flush()
    }

    /**
     * Reads 7 bits per byte, low group first, while the top bit is set, then reads that many
     * bytes. For example, 0xC8 then 0x01 gives 0x48 or (1 shl 7) = 200.
     */
    private fun read(input: InputStream): ByteArray {
        var length = 0
        var shift = 0
        do {
            val b = input.read()
            length = length or ((b and 0x7F) shl shift)
            shift += 7
        } while (b and 0x80 != 0)
        // read() may return fewer bytes than asked, so it loops until the buffer is full.
        return ByteArray(length).also { var n = 0; while (n < length) n += input.read(it, n, length - n) }
    }

    /**
     * toByteArray is two's complement and prefixes a zero byte when the top bit is set. For
     * example, 255 gives [0x00, 0xFF], which this trims to [0xFF].
     */
    private fun BigInteger.unsigned() = toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }

    /**
     * Hashes the client's modulus and exponent, then the TV's, then the nonce. The order matters:
     * the third test asserts that service.encryptPin yields this same digest.
     */
    private fun secret(client: RSAPublicKey, nonce: ByteArray): ByteArray {
        val tv = tvCertificate.publicKey as RSAPublicKey
        return MessageDigest.getInstance("SHA-256").run {
            listOf(client.modulus, client.publicExponent, tv.modulus, tv.publicExponent).forEach { update(it.unsigned()) }
            update(nonce)
            digest()
        }
    }

    /**
     * Each thread accepts one connection and closes it when its exchange ends.
     */
    private fun runTv(nonce: ByteArray) {
        thread(isDaemon = true) {
            (servers[0].accept() as SSLSocket).use { socket ->
                repeat(3) { read(socket.inputStream); write(socket.outputStream, ok) }
                val secret = secret(socket.session.peerCertificates[0].publicKey as RSAPublicKey, nonce)
                // Six hex digits: the first secret byte as a check, then both nonce bytes. For
                // example, secret[0] = 0xAB with nonce 3C 5A shows "ab3c5a".
                shownPins.put("%02x%02x%02x".format(secret[0], nonce[0], nonce[1]))
                // The client's next message must equal the 32-byte digest exactly; anything else
                // gets the other reply.
                val accepted = read(socket.inputStream).contentEquals(secret)
                write(socket.outputStream, if (accepted) ok else byteArrayOf(0x08, 0x02, 0x10, 0x90.toByte(), 0x03))
            }
        }
        // After two write/read rounds, the next two client messages are recorded as keys. The
        // socket then closes, which the first test's last wait observes.
        thread(isDaemon = true) {
            (servers[1].accept() as SSLSocket).use { socket ->
                write(socket.outputStream, byteArrayOf(0x0A, 0x02, 0x08, 0x01))
                read(socket.inputStream)
                write(socket.outputStream, byteArrayOf(0x12, 0x00))
                read(socket.inputStream)
                receivedKeys.put(read(socket.inputStream))
                receivedKeys.put(read(socket.inputStream))
            }
        }
    }

    @Test
    fun pairsWithThePinOnTheTvThenSendsKeys() = runBlocking<Unit> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = RemoteDeviceRepository(DataStoreFactory.create(UserDataSerializer, scope = scope) { File(folder.root, "remote.json") })
        val tv = Device("Bedroom", "127.0.0.1", DeviceType.Android, listOf("uuid:atv"))
        repository.saveDevice(tv)
        runTv(byteArrayOf(0x3C, 0x5A))
        val service = AndroidService(RuntimeEnvironment.getApplication() as Context, tv, repository)
        try {
            service.start()
            // The PIN is taken from the TV side, as a user would read it off the screen.
            val pin = shownPins.poll(20, TimeUnit.SECONDS)!!
            withTimeout(20_000) { service.pinRequested.first { it } }
            service.submitPin(pin)
            withTimeout(20_000) { service.connected.first { it } }
            // The stored status is the PIN read as hex; for example, "ab3c5a" gives 0xAB3C5A.
            assertEquals(pin.toInt(16), repository.pairingStatus(tv.udns).first())

            service.send(NavigationKey.Up)
            assertArrayEquals(byteArrayOf(0x52, 0x03, 0x08, 0xC2.toByte(), 0x08, 19), receivedKeys.poll(20, TimeUnit.SECONDS))
            // A 200-byte deeplink takes two-byte varint lengths.
            val link = "https://tv.test/" + "a".repeat(184)
            assertTrue(service.openApp("Shows", link, listOf("shows")))
            val launch = byteArrayOf(0xD2.toByte(), 0x05, 0xCB.toByte(), 0x01, 0x0A, 0xC8.toByte(), 0x01) + link.toByteArray()
            assertArrayEquals(launch, receivedKeys.poll(20, TimeUnit.SECONDS))
            // The TV closes the command connection: the remote shows itself disconnected.
            withTimeout(20_000) { service.connected.first { !it } }
        } finally {
            service.stop()
            // Cancels the DataStore's coroutines so none outlive the test.
            scope.cancel()
        }
    }

    @Test
    fun aTvThatClosesThePairingConnectionIsNotWaitedOnForever() = runBlocking {
        // Acks the three opening messages, then closes without ever showing a PIN.
        thread(isDaemon = true) {
            (servers[0].accept() as SSLSocket).use { socket -> repeat(3) { read(socket.inputStream); write(socket.outputStream, ok) } }
        }
        val tv = Device("Bedroom", "127.0.0.1", DeviceType.Android, listOf("uuid:atv"))
        val service = AndroidService(RuntimeEnvironment.getApplication() as Context, tv, RemoteDeviceRepository(
            DataStoreFactory.create(UserDataSerializer) { File(folder.root, "closed.json") }))
        try {
            service.start()
            withTimeout(20_000) { service.pinRequested.first { it } }
            // The keep-alive loop ends at the end of the stream instead of reading it again and again.
            withTimeout(10_000) { while (service.pairingJob?.isCompleted != true) delay(100) }
        } finally {
            service.stop()
        }
    }

    @Test
    fun onlyAPinWhoseCheckByteMatchesTheSecretIsSent() {
        val tv = Device("Bedroom", "127.0.0.1", DeviceType.Android, listOf("uuid:atv"))
        val service = AndroidService(RuntimeEnvironment.getApplication() as Context, tv, RemoteDeviceRepository(
            DataStoreFactory.create(UserDataSerializer) { File(folder.root, "unused.json") }))
        // peerCertificate is set by hand in place of a handshake, so the PIN functions run with no
        // connection.
        service.prepareTrust()
        service.peerCertificate = tvCertificate
        // A PIN with too few digits, or with a non-hex digit, gives null rather than an exception.
        assertNull(service.encodePin("12345"))
        assertNull(service.encodePin("12345G"))
        val secret = secret(service.clientCertificate.publicKey as RSAPublicKey, byteArrayOf(0x3C, 0x5A))
        // The service receives only the PIN, so it must take the nonce from the last four digits.
        // For example, secret[0] = 0x7E gives "7E3C5A".
        assertArrayEquals(secret, service.encryptPin(service.encodePin("%02X3C5A".format(secret[0]))!!))
        // Flipping the check byte's low bit (0x7E to 0x7F) leaves a PIN that encodePin accepts but
        // encryptPin rejects.
        val mistyped = "%02X3C5A".format((secret[0].toInt() xor 1) and 0xFF)
        assertThrows(IllegalArgumentException::class.java) { service.encryptPin(service.encodePin(mistyped)!!) }
    }
}
