/*
 * Describes which TLS versions and cipher suites a connection may use, and tests whether an
 * SSLSocket's enabled protocols and suites overlap them. The static block runs the builder three
 * times but keeps only the second result as MODERN_TLS, while CLEARTEXT is built directly with
 * both flags false and both name arrays null. Suites and versions are stored as name strings and
 * turned back into objects only when cipherSuites or tlsVersions is called. When a is false,
 * equals, hashCode and toString ignore every other field, so all such specs compare equal.
 */
package renvolix;

import okhttp3.TlsVersion;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;
import okhttp3.CipherSuite;

public final class ConnectionSpec {
    public static final ConnectionSpec MODERN_TLS;
    public static final ConnectionSpec CLEARTEXT;
    public final boolean a;
    public final boolean b;
    public final String[] c;
    public final String[] d;

    static {
        CipherSuite[] restrictedCipherSuites = {
            CipherSuite.TLS_AES_128_GCM_SHA256, CipherSuite.TLS_AES_256_GCM_SHA384, CipherSuite.TLS_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
        };
        CipherSuite[] approvedCipherSuites = {
            CipherSuite.TLS_AES_128_GCM_SHA256, CipherSuite.TLS_AES_256_GCM_SHA384, CipherSuite.TLS_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA
        };
        // The restricted and compatible specs are built but not kept.
        ConnectionSpecBuilder builder = new ConnectionSpecBuilder();
        // copyOf with the full length (9 here, 16 below) hands the builder a fresh array holding
        // every listed suite.
        builder.cipherSuites(Arrays.copyOf(restrictedCipherSuites, 9));
        builder.tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
        builder.supportsTlsExtensions = true;
        builder.build();
        builder = new ConnectionSpecBuilder();
        builder.cipherSuites(Arrays.copyOf(approvedCipherSuites, 16));
        builder.tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
        builder.supportsTlsExtensions = true;
        // This stored spec has all 16 suites and allows only TLS 1.3 and 1.2.
        MODERN_TLS = builder.build();
        builder = new ConnectionSpecBuilder();
        builder.cipherSuites(Arrays.copyOf(approvedCipherSuites, 16));
        // This spec differs from MODERN_TLS only in also listing TLS 1.1 and 1.0.
        builder.tlsVersions(new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0});
        builder.supportsTlsExtensions = true;
        builder.build();
        // Because a is false, CLEARTEXT fails isCompatible for any socket and prints as
        // ConnectionSpec().
        CLEARTEXT = new ConnectionSpec(false, false, null, null);
    }

    public ConnectionSpec(boolean a, boolean b, String[] c, String[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Returns null when no suite names are stored, which toString prints as [all enabled];
     * otherwise each name goes through CipherSuite.forJavaName, in stored order.
     */
    public final List cipherSuites() {
        String[] strArr = this.c;
        if (strArr == null) {
            return null;
        } else {
            Collection arrayList = new ArrayList(strArr.length);
            for (String name : strArr) {
                arrayList.add(CipherSuite.forJavaName(name));
            }
            return ListUtils.toList(arrayList);
        }
    }

    /**
     * Needs a to be true, and then each of d and c must be either null or share at least one name
     * with the socket's enabled protocols or suites. For example, if d and the socket's protocols
     * share only one name, the protocol test still passes.
     */
    public final boolean isCompatible(SSLSocket sSLSocket) {
        if (this.a) {
            String[] strArr = this.d;
            if (strArr == null || EmptyArrays.hasIntersection(strArr, sSLSocket.getEnabledProtocols(), NaturalComparator.ASCENDING)) {
                String[] cipherSuiteNames = this.c;
                if (cipherSuiteNames == null || EmptyArrays.hasIntersection(cipherSuiteNames, sSLSocket.getEnabledCipherSuites(), CipherSuite.c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like cipherSuites: null stays null, and otherwise each stored name is parsed with
     * JavaNetCookies.parseTlsVersion.
     */
    public final List tlsVersions() {
        String[] strArr = this.d;
        if (strArr == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList(strArr.length);
            for (String str2 : strArr) {
                arrayList.add(JavaNetCookies.parseTlsVersion(str2));
            }
            return ListUtils.toList(arrayList);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ConnectionSpec)) {
            return false;
        } else if (object == this) {
            return true;
        } else {
            ConnectionSpec other = (ConnectionSpec) object;
            boolean z2 = this.a;
            if (z2 != other.a) {
                return false;
            } else if (!z2 || (Arrays.equals(this.c, other.c) && Arrays.equals(this.d, other.d) && this.b == other.b)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds c, d and b into the hash with multiplier 31, counting a null array as 0. When a is
        // false it returns the constant 17, which agrees with equals treating all such specs as
        // equal.
        if (this.a) {
            String[] cipherSuiteNames = this.c;
            int result = (17 * 31 + (cipherSuiteNames == null ? 0 : Arrays.hashCode(cipherSuiteNames))) * 31;
            String[] tlsVersionNames = this.d;
            return (result + (tlsVersionNames != null ? Arrays.hashCode(tlsVersionNames) : 0)) * 31 + (!this.b ? 1 : 0);
        } else {
            return 17;
        }
    }

    @Override
    public final String toString() {
        if (!this.a) {
            return "ConnectionSpec()";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ConnectionSpec(cipherSuites=");
            // Objects.toString puts [all enabled] in place of a null list.
            stringBuilder.append(Objects.toString(cipherSuites(), "[all enabled]"));
            stringBuilder.append(", tlsVersions=");
            stringBuilder.append(Objects.toString(tlsVersions(), "[all enabled]"));
            stringBuilder.append(", supportsTlsExtensions=");
            stringBuilder.append(this.b);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }
}
