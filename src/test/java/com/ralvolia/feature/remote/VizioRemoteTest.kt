/*
 * Checks that a VizioConnection sends a key to the TV as an HTTPS PUT carrying the token saved in
 * RemoteDeviceRepository, and that it writes a certificate file into the app's files directory.
 * vizioTv starts a local HTTPS server with a freshly made self-signed certificate on
 * VizioConnection.PORT. The test enqueues the one reply, makes the call, then reads back the
 * request the connection sent.
 */
package com.ralvolia.feature.remote

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import com.ralvolia.feature.remote.data.datastore.UserDataSerializer
import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.services.vizio.VizioConnection
import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.NavigationKey
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VizioRemoteTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A TV serving HTTPS with its own self-signed certificate on the SmartCast port. */
    private fun vizioTv(): MockWebServer {
        // A new RSA key and a certificate whose issuer equals its subject, signed with its own
        // private key. The server presents this certificate on every TLS handshake.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=vizio")
        val certificate = JcaX509CertificateConverter().getCertificate(
            JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(0), Date(4_000_000_000_000), name, keyPair.public)
                .build(JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private)),
        )
        // load(null, null) creates an empty in-memory store. The key is stored with password tv,
        // which the KeyManagerFactory must be given to read it.
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("tv", keyPair.private, "tv".toCharArray(), arrayOf(certificate))
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, "tv".toCharArray()) }
        val context = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        return MockWebServer().apply {
            // No response is enqueued here. The test adds the reply it needs after the server has
            // started.
            useHttps(context.socketFactory, false)
            start(InetAddress.getLoopbackAddress(), VizioConnection.PORT)
        }
    }

    @Test
    fun keysGoToTheTvOverItsPinnedCertificateWithTheSavedToken() = runBlocking {
        // A real Context is needed because the certificate file checked at the end lives under
        // filesDir.
        val context = RuntimeEnvironment.getApplication() as Context
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = RemoteDeviceRepository(DataStoreFactory.create(UserDataSerializer, scope = scope) { File(folder.root, "remote.json") })
        val tv = Device("Den", "127.0.0.1", DeviceType.Vizio, listOf("uuid:vizio"))
        repository.saveDevice(tv)
        // The token is saved under the device's UDNs before the connection is built, and the
        // request must carry it in its AUTH header.
        repository.saveAuthToken(tv.udns, "token-1")
        vizioTv().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            VizioConnection(context, tv, repository).send(NavigationKey.Ok)

            // takeRequest waits up to 10 seconds. A null result fails the test through !!.
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("PUT /key_command/ HTTP/1.1", request.requestLine)
            assertEquals("token-1", request.getHeader("AUTH"))
            val key = JSONObject(request.body.readUtf8()).getJSONArray("KEYLIST").getJSONObject(0)
            // The first KEYLIST entry for OK is expected to hold CODESET 3, CODE 2 and ACTION
            // KEYPRESS.
            assertEquals(listOf(3, 2, "KEYPRESS"), listOf(key.getInt("CODESET"), key.getInt("CODE"), key.getString("ACTION")))
            // The file name embeds the device's UDN, here uuid:vizio, so the check only passes if
            // the connection wrote this device's certificate.
            assertTrue(File(context.filesDir, "vizio_cert_uuid:vizio.pem").exists())
        }
    }
}
