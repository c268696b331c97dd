/*
 * Declares a lookup that returns an X509 certificate for a given issuer certificate.
 */
package renvolix;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate issuerCertificate);
}
