/*
 * Implements HostnameVerifier by matching the requested name against the subject alternative names
 * of the first peer certificate. IP literals are compared, in canonical form, with the IP address
 * entries (type 7). Other names are compared with the DNS entries (type 2), either exactly or
 * through a single leftmost "*" label. The type field only changes the wrapping: strict non-ASCII
 * rejection (0), logging (2), or delegation to the shared type-0 instance.
 */
package renvolix

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size

class HostVerifier(@JvmField val type: Int) : HostnameVerifier {

    override fun verify(name: String, session: SSLSession): Boolean {
        // Types other than 0 and 2 delegate to defaultVerifier, which is type 0.
        return when (type) {
            0 -> {
                var verified = false
                // length equals the UTF-8 byte count only when every character is ASCII, so a
                // non-ASCII name is rejected without being checked.
                if (name.length == name.utf8Size().toInt()) {
                    try {
                        // An SSLException, including one for an unverified peer, leaves verified
                        // false.
                        verified = verifyHostname(name, session.peerCertificates[0] as X509Certificate)
                    } catch (e: SSLException) {
                    }
                }
                verified
            }

            2 -> {
                try {
                    // Unlike type 0, this branch does no ASCII check on the name before matching.
                    val certificate = session.peerCertificates[0] as X509Certificate
                    "".infoLog("verify: certificate is : " + certificate.subjectDN.name)
                    verifyHostname(name, certificate)
                } catch (e: SSLException) {
                    "".errorLog("SSLException : " + e.message)
                    false
                }
            }

            else -> defaultVerifier.verify(name, session)
        }
    }

    companion object {

        @JvmField
        val defaultVerifier = HostVerifier(0)

        @JvmStatic
        fun getSubjectAltNames(certificate: X509Certificate, nameType: Int): List<String> {
            try {
                val subjectAltNames = certificate.subjectAlternativeNames
                if (subjectAltNames != null) {
                    val result = mutableListOf<String>()

                    for (entry in subjectAltNames) {
                        if (entry != null && entry.size >= 2 && entry[0] == nameType) {
                            val altName = entry[1] ?: continue
                            result.add(altName as String)
                        }
                    }

                    return result
                }
            } catch (ignored: CertificateParsingException) {
            }

            // A certificate with no SAN extension, or one that fails to parse, yields an empty
            // list, so it never matches.
            return emptyList()
        }

        @JvmStatic
        fun verifyHostname(hostname: String, certificate: X509Certificate): Boolean {
            // An IP literal is only ever matched against IP entries and never falls through to DNS
            // matching.
            if (hostname.canParseAsIpAddress()) {
                // IP addresses are compared against the IP address entries
                val canonicalHost = hostname.toCanonicalHost()
                return getSubjectAltNames(certificate, 7).any {
                    canonicalHost == it.toCanonicalHost()
                }
            }

            var host = hostname
            // Only an ASCII-only host is lowercased; other names keep their case.
            if (host.length == host.utf8Size().toInt()) {
                host = host.lowercase(Locale.US)
            }
            val altNames = getSubjectAltNames(certificate, 2)

            // Alternative names that are empty, start with "." or end with ".." are skipped, as is
            // every name when the host has that shape.
            for (altName in altNames) {
                // check subject alternative name
                if (host.isNotEmpty() &&
                    !host.startsWith(".") &&
                    !host.endsWith("..") &&
                    altName.isNotEmpty() &&
                    !altName.startsWith(".") &&
                    !altName.endsWith("..")
                ) {
                    val name = if (!host.endsWith(".")) {
                        StringUtils3.appendSuffix(".", host)
                    } else {
                        host
                    }
                    var certificateName = if (!altName.endsWith(".")) {
                        StringUtils3.appendSuffix(".", altName)
                    } else {
                        altName
                    }

                    if (certificateName.length == certificateName.utf8Size().toInt()) {
                        certificateName = certificateName.lowercase(Locale.US)
                    }

                    if (!certificateName.contains("*")) {
                        // if no wildcard, just do straight equals
                        if (name == certificateName) {
                            return true
                        } else {
                            continue
                        }
                    }

                    // wildcard only as the whole leftmost label, and the name must be long enough
                    if (certificateName.startsWith("*.") &&
                        certificateName.indexOf('*', 1) == -1 &&
                        name.length >= certificateName.length &&
                        "*." != certificateName
                    ) {
                        // For "*.example.com." this leaves ".example.com.", which the name must
                        // end with.
                        val value = certificateName.substring(1)

                        if (name.endsWith(value)) {
                            // For "foo.example.com." (16 chars) and ".example.com." (13 chars),
                            // preDotLen is 3 and no '.' appears at or before index 2, so it
                            // matches; "a.foo.example.com." has a '.' at index 1 and fails.
                            val preDotLen = name.length - value.length

                            if (preDotLen <= 0) {
                                return true
                            }

                            // the wildcard must not cover more than one label
                            if (name.lastIndexOf('.', preDotLen - 1) == -1) {
                                return true
                            }
                        }
                    }
                }
            }
            // Reached only when no alternative name matched; the subject CN is never consulted.
            return false
        }
    }
}
