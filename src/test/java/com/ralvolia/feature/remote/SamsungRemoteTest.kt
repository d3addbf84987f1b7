/*
 * Runs a SamsungRemoteClient against a local TLS web socket that stands in for the TV, and checks
 * the pairing path end to end. The client connects to the remote-control channel. The token the TV
 * announces on connect ends up in RemoteDeviceRepository under the device's UDNs. A navigation key
 * is then sent as a JSON remote-key command. Messages the client sends are handed from the
 * server's listener thread to the test through a LinkedBlockingQueue.
 */
package com.ralvolia.feature.remote

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import com.ralvolia.feature.remote.data.datastore.UserDataSerializer
import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.services.samsung.SamsungRemoteClient
import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.NavigationKey
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SamsungRemoteTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A TV's secure web socket with a self-signed certificate: it accepts the remote and hands out a token. */
    private fun samsungTv(received: LinkedBlockingQueue<String>): MockWebServer {
        // Builds a fresh RSA key and a certificate whose issuer and subject are the same name and
        // which is signed with its own private key.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=samsung")
        val certificate = JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(4_000_000_000_000), name, keyPair.public)
                .build(JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private)),
        )
        // load(null, null) sets up an empty in-memory PKCS12 store. The key and its
        // one-certificate chain go in under the alias tv with password tv, and the
        // KeyManagerFactory must be given that same password to read them back.
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("tv", keyPair.private, "tv".toCharArray(), arrayOf(certificate))
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "tv".toCharArray()) }
        val context = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        // Exactly one web socket upgrade response is enqueued, which is the one connection this
        // test expects.
        return MockWebServer().apply {
            useHttps(context.socketFactory, false)
            enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Sent as soon as the socket opens, this connect event carries the token tok-7
                    // that the test later expects in the repository.
                    webSocket.send("""{"event":"ms.channel.connect","data":{"token":"tok-7"}}""")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    received.put(text)
                }
            }))
            start(InetAddress.getLoopbackAddress(), SamsungRemoteClient.PORT)
        }
    }

    @Test
    fun connectsKeepsTheTvsTokenAndSendsKeys() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = RemoteDeviceRepository(DataStoreFactory.create(UserDataSerializer, scope = scope) { File(folder.root, "remote.json") })
        val tv = Device("Lounge", "127.0.0.1", DeviceType.Samsung, listOf("uuid:samsung"))
        repository.saveDevice(tv)
        val received = LinkedBlockingQueue<String>()
        samsungTv(received).use { server ->
            val client = SamsungRemoteClient(tv, repository)
            client.connect()
            // Waits up to 10 seconds for the connected flow to report true, instead of assuming
            // the handshake is done when connect() returns.
            withTimeout(10_000) { client.connected.first { it } }
            // The first recorded request is the upgrade, and its path names the remote-control
            // channel.
            assertEquals("/api/v2/channels/samsung.remote.control", server.takeRequest().requestUrl!!.encodedPath)
            // The token may land after the connection is reported, so the check waits for the
            // first non-null value instead of reading the current one.
            assertEquals("tok-7", withTimeout(10_000) { repository.authToken(tv.udns).first { it != null } })

            client.send(NavigationKey.Ok)
            // poll waits up to 10 seconds. If nothing arrives it returns null, and the !! fails
            // the test.
            val params = JSONObject(received.poll(10, TimeUnit.SECONDS)!!).getJSONObject("params")
            // OK is expected to travel as a Click of KEY_ENTER with the SendRemoteKey type.
            assertEquals(listOf("Click", "KEY_ENTER", "SendRemoteKey"), listOf(params.getString("Cmd"), params.getString("DataOfCmd"), params.getString("TypeOfRemote")))
            client.close()
        }
    }
}
