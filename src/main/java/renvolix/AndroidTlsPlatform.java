/*
 * Supplies OkHttp's Platform hooks for Android by routing TLS work through a list of socket
 * adapters. The constructor builds an ordered list of candidates and keeps only those that report
 * support. configureTlsExtensions and getSelectedProtocol both scan that list and use the first
 * adapter that matches the socket, so list order sets priority. Chain cleaning prefers Android's
 * trust manager extensions and falls back to a trust-root-index cleaner.
 */
package renvolix;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidTlsPlatform extends Platform {
    /**
     * Set once in the static initializer: true only when running on Android at API level 29 or
     * higher.
     */
    public static final boolean supportsApi29;
    /**
     * Filled in the constructor; the first entry whose matchesSocket accepts a socket handles that
     * socket.
     */
    public final ArrayList<SocketAdapter> socketAdapters;

    public AndroidTlsPlatform() {
        SocketAdapter socketProvider;
        if (Platform.Companion.isAndroid()) {
            // The API 29 adapter is a candidate only on Android at SDK 29 or higher; otherwise the
            // first slot holds null.
            socketProvider = Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null;
        } else {
            socketProvider = null;
        }

        // Order here is priority order: the API 29 adapter, then the deferred Play provider,
        // Conscrypt and BouncyCastle adapters.
        SocketAdapter[] candidates = { socketProvider,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory()) };

        ArrayList adapters = new ArrayList();
        for (Object adapter : ListUtils.listOf(candidates)) {
            // Unsupported candidates are dropped, so later lookups never consider them.
            if (((SocketAdapter) adapter).isSupported()) {
                adapters.add(adapter);
            }
        }

        this.socketAdapters = adapters;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocolStrings) {
        SocketAdapter adapter = null;
        Iterator iterator = this.socketAdapters.iterator();

        while(iterator.hasNext()) {
            SocketAdapter candidate = (SocketAdapter)iterator.next();
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        // When no adapter matches the socket, no TLS extensions are configured and the call simply
        // returns.
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocolStrings);
        }

    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = null;
        Iterator iterator = this.socketAdapters.iterator();

        while(iterator.hasNext()) {
            SocketAdapter candidate = (SocketAdapter)iterator.next();
            if (candidate.matchesSocket(sslSocket)) {
                adapter = candidate;
                break;
            }
        }

        // Null when no adapter matches the socket.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions = null;

        try {
            // This constructor throws IllegalArgumentException for trust manager types it does not
            // support; that case is swallowed so the fallback below is used.
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
        }

        CertificateChainCleaner certificateChainCleaner = null;

        if (trustManagerExtensions != null) {
            certificateChainCleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }

        if (certificateChainCleaner == null) {
            // Fallback path: builds a cleaner from the trust root index of the given trust
            // manager.
            certificateChainCleaner = new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
        }

        return certificateChainCleaner;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // The decision is made per host by the system network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    static {
        supportsApi29 = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }
}
