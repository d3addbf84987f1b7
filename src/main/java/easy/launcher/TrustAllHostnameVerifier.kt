package easy.launcher

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/** TVs serve self-signed certificates for their IP address, so no host name is checked. */
class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
