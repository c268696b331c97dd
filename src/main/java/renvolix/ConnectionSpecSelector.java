/*
 * Chooses a connection spec for a TLS socket from an ordered list and configures the socket's
 * enabled protocols and cipher suites from that choice. Each call to selectSpec resumes at
 * nextModeIndex, so repeated calls after failed attempts move further down the list. It also
 * records whether any later compatible spec remains. When isFallback is set, it adds
 * TLS_FALLBACK_SCSV if the socket supports it. connectionSpecs holds either the spec List or a
 * LogSink, depending on the constructor: selectSpec works only with the list form and the log
 * methods only with the sink form.
 */
package renvolix;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    /**
     * Typed as Object because the two constructors store different kinds of value here, and the
     * casts in selectSpec and log depend on which constructor was used.
     */
    public final Object connectionSpecs;
    public int nextModeIndex;
    public boolean isFallbackPossible;
    public boolean isFallback;

    public ConnectionSpecSelector(LogSink sink, int nextModeIndex, boolean isFallbackPossible, boolean isFallback) {
        this.connectionSpecs = sink;
        this.nextModeIndex = nextModeIndex;
        this.isFallbackPossible = isFallbackPossible;
        this.isFallback = isFallback;
    }

    /**
     * With this constructor, nextModeIndex starts at 0 and both flags start false.
     */
    public ConnectionSpecSelector(List list) {
        this.connectionSpecs = list;
    }

    public ConnectionSpec selectSpec(SSLSocket sSLSocket) throws UnknownServiceException {
        List specs = (List) this.connectionSpecs;
        int size = specs.size();
        ConnectionSpec connectionSpec = null;
        // On a match, nextModeIndex becomes one past that entry. Example: with specs [A, B, C] and
        // index 0, if A is incompatible and B is compatible, B is chosen and nextModeIndex becomes
        // 2.
        for (int i = this.nextModeIndex; i < size; ++i) {
            int nextModeIndex = i + 1;
            ConnectionSpec candidate = (ConnectionSpec) specs.get(i);
            if (candidate.isCompatible(sSLSocket)) {
                connectionSpec = candidate;
                this.nextModeIndex = nextModeIndex;
                break;
            }
        }
        // This is reached on an empty list or when no spec from nextModeIndex onward fits;
        // nextModeIndex is left unchanged.
        if (connectionSpec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback
                    + ", modes=" + String.valueOf(specs)
                    + ", supported protocols=" + Arrays.toString(sSLSocket.getEnabledProtocols()));
        }

        // A fallback is possible if any remaining spec is also compatible with the socket.
        boolean fallbackPossible = false;
        // Continuing the example, the scan starts at index 2, and if C is compatible,
        // isFallbackPossible becomes true.
        for (int i = this.nextModeIndex; i < size; ++i) {
            if (((ConnectionSpec) specs.get(i)).isCompatible(sSLSocket)) {
                fallbackPossible = true;
                break;
            }
        }
        this.isFallbackPossible = fallbackPossible;

        boolean isFallback = this.isFallback;
        String[] tlsVersionNames = connectionSpec.tlsVersionNames;
        String[] cipherSuiteNames = connectionSpec.cipherSuiteNames;
        String[] cipherSuites;
        // A null name array means the spec does not restrict this setting, so the socket's enabled
        // values are used as they are.
        if (cipherSuiteNames != null) {
            cipherSuites = Util.intersect(sSLSocket.getEnabledCipherSuites(), cipherSuiteNames, CipherSuite.NAME_ORDER);
        } else {
            cipherSuites = sSLSocket.getEnabledCipherSuites();
        }
        String[] tlsversions;
        if (tlsVersionNames != null) {
            tlsversions = Util.intersect(sSLSocket.getEnabledProtocols(), tlsVersionNames, NaturalComparator.INSTANCE);
        } else {
            tlsversions = sSLSocket.getEnabledProtocols();
        }

        String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
        FieldComparator c = CipherSuite.NAME_ORDER;
        int index = -1;
        // The search runs over the socket's supported suites, not its enabled ones, and compares
        // with NAME_ORDER; index stays -1 when the suite is absent.
        for (int length = supportedCipherSuites.length, j = 0; j < length; ++j) {
            if (c.compare(supportedCipherSuites[j], "TLS_FALLBACK_SCSV") == 0) {
                index = j;
                break;
            }
        }
        // The array is grown by one through a copy, and the suite goes in the last slot only for a
        // fallback attempt.
        if (isFallback && index != -1) {
            String s = supportedCipherSuites[index];
            cipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
            cipherSuites[cipherSuites.length - 1] = s;
        }

        // The builder starts from the chosen spec's settings, then takes the computed suites and
        // versions. The socket is changed only where the built spec's list is non-null.
        ConnectionSpecBuilder builder = new ConnectionSpecBuilder(0);
        builder.tls = connectionSpec.isTls;
        builder.cipherSuites = cipherSuiteNames;
        builder.tlsVersions = tlsVersionNames;
        builder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions;
        builder.setCipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
        builder.setTlsVersions(Arrays.copyOf(tlsversions, tlsversions.length));
        ConnectionSpec specToApply = builder.build();
        if (specToApply.tlsVersions() != null) {
            sSLSocket.setEnabledProtocols(specToApply.tlsVersionNames);
        }
        if (specToApply.cipherSuites() != null) {
            sSLSocket.setEnabledCipherSuites(specToApply.cipherSuiteNames);
        }
        // The list entry itself is returned, not the socket-specific spec built above.
        return connectionSpec;
    }

    /**
     * Each overload forwards the three state fields and passes null for the unused arguments.
     */
    public void log(String s) {
        ((LogSink) connectionSpecs).write(nextModeIndex, isFallbackPossible, isFallback, s, null, null, null);
    }

    public void log(String s, Object o) {
        ((LogSink) connectionSpecs).write(nextModeIndex, isFallbackPossible, isFallback, s, o, null, null);
    }

    public void log(String s, Object o, Object o2) {
        ((LogSink) connectionSpecs).write(nextModeIndex, isFallbackPossible, isFallback, s, o, o2, null);
    }

    public void log(String s, Object o, Object o2, Object o3) {
        ((LogSink) connectionSpecs).write(nextModeIndex, isFallbackPossible, isFallback, s, o, o2, o3);
    }
}
