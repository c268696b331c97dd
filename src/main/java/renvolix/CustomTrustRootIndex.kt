/*
 * Finds the trusted root certificate that issued and signed a given certificate by calling a
 * supplied lookup method on an X509TrustManager through reflection. It offers the result through
 * OkHttp's TrustRootIndex interface.
 */
package renvolix

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.TrustRootIndex

class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    /**
     * Calls the reflected method with the certificate as its only argument and reads the result as
     * a nullable TrustAnchor. A null anchor gives null.
     */
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            val trustAnchor =
                findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor?
            return trustAnchor?.trustedCert
        } catch (e: IllegalAccessException) {
            // Only access failures are logged. An exception thrown inside the looked-up method
            // gives null silently.
            Logger2.logError("unable to get issues and signature: $e")
            return null
        } catch (e: InvocationTargetException) {
            return null
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is CustomTrustRootIndex) {
            false
        } else {
            // Equality uses the same two fields that hashCode combines.
            this.trustManager == other.trustManager && this.findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
        }
    }

    override fun hashCode(): Int {
        val result: Int = trustManager.hashCode()
        return 31 * result + findByIssuerAndSignatureMethod.hashCode()
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
