package renvolix;

import android.content.Context;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    private final SSLContext sslContext = SSLContext.getInstance(
            StringDecoder.decode(""));

    private static final String[] blockedCipherSuites = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private TlsSocketFactory(Context context)
            throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        sslContext.init(null, new X509TrustManager[]{new AssetTrustManager(context)}, null);
    }

    private static SocketFactory instance;

    public static SocketFactory getSocketFactory(Context context) {
        return TlsSocketFactory.getOrCreate(context);
    }

    private void applyTlsSettings(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            setTlsProtocols(sslSocket);
            filterCipherSuites(sslSocket);
        }
    }

    private void setTlsProtocols(SSLSocket socket) {
        if (socket == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return; // 16
        socket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
    }

    private static boolean isBlockedCipher(String cipher) {
        for (String blocked : blockedCipherSuites) {
            if (cipher.contains(blocked)) return true;
        }
        return false;
    }

    private synchronized static SocketFactory getOrCreate(Context context) {
        try {
            if (instance == null) {
                instance = new TlsSocketFactory(context);
            }
        } catch (KeyManagementException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (NoSuchAlgorithmException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (KeyStoreException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (GeneralSecurityException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (IOException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        return instance;
    }

    private static void filterCipherSuites(SSLSocket socket) {
        String[] originalCipherSuites = socket.getEnabledCipherSuites();
        if (originalCipherSuites == null || originalCipherSuites.length == 0) {
            return;
        }

        List<String> filteredCipherSuites = new ArrayList<>();
        for (int i = 0; i < originalCipherSuites.length; ++i) {
            String cipher = originalCipherSuites[i];
            if (!isBlockedCipher(cipher)) {
                filteredCipherSuites.add(cipher);
            }
        }

        String[] filteredCipherSuitesArray = new String[filteredCipherSuites.size()];
        filteredCipherSuites.toArray(filteredCipherSuitesArray);
        socket.setEnabledCipherSuites(filteredCipherSuitesArray);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        applyTlsSettings(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress clientAddress,
                                     int clientPort) throws IOException {
        return createSocket(host, port);
    }

    @Override
    public final Socket createSocket(InetAddress hostAddress, int port) throws IOException {
        return createSocket(hostAddress.getHostAddress(), port);
    }

    @Override
    public final Socket createSocket(InetAddress hostAddress, int port,
                                     InetAddress clientAddress, int clientPort) throws IOException {
        return createSocket(hostAddress.getHostAddress(), port);
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        applyTlsSettings(socket);
        return socket;
    }
}
