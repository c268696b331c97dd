/*
 * OkHttp deferred socket-adapter factory for Conscrypt. A socket is claimed only when the
 * Conscrypt platform is supported and a fresh ConscryptSocketAdapter accepts it. create then
 * returns a new adapter without looking at the socket.
 */
package renvolix;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class ConscryptSocketAdapterFactory implements DeferredSocketAdapter.Factory {
    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        // isSupported is checked first, so the adapter's own matchesSocket is never reached when
        // Conscrypt is unavailable.
        return ConscryptPlatform.Companion.isSupported() && new ConscryptSocketAdapter().matchesSocket(socket);
    }
}
