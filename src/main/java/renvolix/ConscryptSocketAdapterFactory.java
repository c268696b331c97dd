package renvolix;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final SslSocketAdapter create(SSLSocket socket) {
        return new ConscryptAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        // Matches only when Conscrypt support was detected and the socket is a Conscrypt socket.
        return ConscryptSupport.isSupported && Conscrypt.isConscrypt(socket);
    }
}
