/*
 * Configures ALPN through the standard SSLParameters and SSLSocket.getApplicationProtocol API;
 * alpnSupported reports whether that API is expected to be present.
 */
package renvolix

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

class AlpnPlatform : Platform() {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters
        // HTTP_1_0 is dropped because it has no ALPN identifier; each remaining protocol is sent
        // as its string form, such as "h2" or "http/1.1".
        sslParameters.applicationProtocols = protocols.filter {
            it != Protocol.HTTP_1_0
        }.map { it.toString() }.toTypedArray()
        // getSSLParameters returns a copy, so the edited parameters must be set back on the socket
        // to take effect.
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val protocol = sslSocket.applicationProtocol
            // An empty string means that no protocol was negotiated, so it is reported as null.
            if (protocol.isNullOrEmpty()) null else protocol
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        @JvmField
        val alpnSupported: Boolean = run {
            // A value such as "1.8" does not parse as an Int, so the check falls through to
            // looking for the method by reflection.
            val specVersion = System.getProperty("java.specification.version")?.toIntOrNull()

            if (specVersion != null)
                specVersion >= 9
            else {
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            }
        }
    }

}
