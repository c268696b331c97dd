package renvolix

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex

class BasicCertificateChainCleaner(private val trustRootIndex: TrustRootIndex) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>()
        // The first element is taken as the leaf and kept; an empty chain throws
        // NoSuchElementException here.
        result.add(queue.removeFirst())
        var signedByTrustedRoot = false
        // Caps the walk at 9 links; a chain still unresolved after that fails as too long.
        followIssuerChain@ for (c in 0 until 9) {
            val toVerify = result[result.size - 1] as X509Certificate

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
            // the end of the chain unless it's the only certificate in the chain.
            val trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify)
            if (trustedCert != null) {
                // A lone leaf that is itself the trusted cert is not appended a second time.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }

                // If this cert is self-signed, end the chain. Otherwise continue to cross-sign this cert.
                if (trustedCert.issuerDN == trustedCert.subjectDN) {
                    try {
                        // Matching issuer and subject names alone do not prove self-signing, so
                        // the signature is checked with its own key; on failure the walk goes on.
                        trustedCert.verify(trustedCert.publicKey)
                        return result
                    } catch (e: GeneralSecurityException) {
                        // Keep going. (This is also a cross-signed certificate case.)
                    }
                }

                // This is a (probably) cross-signed certificate. Keep signing.
                signedByTrustedRoot = true
                // The next round starts from the trusted cert just appended.
                continue@followIssuerChain
            }

            // Search for the certificate in the chain that signed this certificate. This is typically the
            // next element in the chain, but it could be any element.
            val i = queue.iterator()
            while (i.hasNext()) {
                val signingCert = i.next() as X509Certificate
                // A name match is only a candidate; one whose key fails to verify the signature is
                // skipped and the search goes on.
                if (toVerify.issuerDN == signingCert.subjectDN) {
                    try {
                        toVerify.verify(signingCert.publicKey)
                    } catch (e: GeneralSecurityException) {
                        continue
                    }

                    // Removing the used cert stops it from being linked twice.
                    i.remove()
                    result.add(signingCert)
                    continue@followIssuerChain
                }
            }

            // We've reached the end of the chain. If any cert in the chain is trusted, we're done.
            if (signedByTrustedRoot) {
                return result
            }

            // The last link isn't trusted. Fail.
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /**
     * Equality and hashCode depend only on trustRootIndex.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is BasicCertificateChainCleaner &&
                other.trustRootIndex == this.trustRootIndex)
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }

}
