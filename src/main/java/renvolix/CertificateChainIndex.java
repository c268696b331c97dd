/*
 * Indexes X.509 certificates by subject name so that the issuer of a given certificate can be
 * found. The constructor groups the certificates into an insertion-ordered map from subject
 * principal to an insertion-ordered set; an identical certificate passed twice collapses in its
 * set. findByIssuerAndSignature looks up the certificate's issuer name and tries each candidate's
 * public key against its signature. equals and hashCode depend only on that map.
 */
package renvolix;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements okhttp3.internal.tls.TrustRootIndex {
    /**
     * Maps each subject X500Principal to the set of certificates carrying that subject, in the
     * order they were passed in.
     */
    public final LinkedHashMap certificatesBySubject;

    public CertificateChainIndex(X509Certificate... certificates) {
        this.certificatesBySubject = new LinkedHashMap();
        for(X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            // getClass() forces a NullPointerException here if the principal is null.
            subjectX500Principal.getClass();
            Set set = (Set) this.certificatesBySubject.get(subjectX500Principal);
            if(set == null) {
                set = new LinkedHashSet();
                this.certificatesBySubject.put(subjectX500Principal, set);
            }
            set.add(certificate);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        return object == this || ((object instanceof CertificateChainIndex) && kotlin.jvm.internal.Intrinsics.areEqual(((CertificateChainIndex) object).certificatesBySubject, this.certificatesBySubject));
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        Object obj = null;
        // Fails fast with NullPointerException on a null argument.
        certificate.getClass();
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set set = (Set) this.certificatesBySubject.get(issuerX500Principal);
        // No certificate has this issuer as its subject, so there is no candidate to verify.
        if(set == null) {
            return null;
        }
        // The first certificate whose public key verifies the signature is the issuer.
        for(Object next : set) {
            Certificate certificate2 = (X509Certificate) next;
            try {
                // verify throws when the candidate's key did not produce this signature; the catch
                // then moves on to the next candidate.
                certificate.verify(certificate2.getPublicKey());
                obj = next;
            } catch (Exception unused) {
                continue;
            }
            break;
        }
        // Stays null when no candidate verifies.
        return (X509Certificate) obj;
    }

    @Override
    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
