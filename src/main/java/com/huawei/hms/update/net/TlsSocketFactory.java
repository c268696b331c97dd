package com.huawei.hms.update.net;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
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

/**
 * Socket factory for TLS.
 */
final class TlsSocketFactory extends SSLSocketFactory {

    private static SocketFactory socketFactory = null;
    private static final Object lock = new Object();

    private Context context;
    private final SSLContext sslContext;

    private TlsSocketFactory(Context ctx) throws NoSuchAlgorithmException, KeyManagementException, CertificateException, KeyStoreException, IOException {
        context = ctx;

        sslContext = SSLContext.getInstance(StringDecoder.decode(""));
        sslContext.init(null, new X509TrustManager[]{new TrustManagerChain(context)}, null);
    }

    public static SocketFactory getSocketFactory(final Context ctx) {
        synchronized (lock) {
            try {
                if (socketFactory == null) {
                    socketFactory = new TlsSocketFactory(ctx);
                }
                return socketFactory;
            } catch (KeyManagementException | NoSuchAlgorithmException | IOException | CertificateException | KeyStoreException | IllegalArgumentException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
        }
        return (SSLSocketFactory.getDefault());
    }

    private void configureSocket(Socket localSocket) {
        if (localSocket instanceof SSLSocket) {
            enableTls((SSLSocket) localSocket);
            filterCipherSuites((SSLSocket) localSocket);
        }
    }

    public static void filterCipherSuites(SSLSocket sslSocket) {
        String[] supportedCiphers = sslSocket.getEnabledCipherSuites();

        if (supportedCiphers == null || supportedCiphers.length == 0) {
            return;
        }

        List<String> enabledCiphers = new ArrayList<>();
        for (String cipher : supportedCiphers) {
            if (!isWeakCipher(cipher)) {
                enabledCiphers.add(cipher);
            }
        }

        sslSocket.setEnabledCipherSuites(enabledCiphers.toArray(new String[0]));
    }

    private static boolean isWeakCipher(String cipher) {
        return cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""))
                || cipher.contains(StringDecoder.decode(""));
    }

    private void enableTls(SSLSocket paramSSLSocket) {
        paramSSLSocket.setEnabledProtocols(new String[]{StringDecoder.decode("")});
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String paramString, int paramInt) throws IOException {
        Socket localSocket = sslContext.getSocketFactory().createSocket(paramString, paramInt);
        configureSocket(localSocket);
        return localSocket;
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        Socket createSocket = sslContext.getSocketFactory().createSocket(str, i, inetAddress, i2);
        configureSocket(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        Socket createSocket = sslContext.getSocketFactory().createSocket(inetAddress, i);
        configureSocket(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        Socket createSocket = sslContext.getSocketFactory().createSocket(inetAddress, i, inetAddress2, i2);
        configureSocket(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(Socket paramSocket, String paramString, int paramInt, boolean paramBoolean) throws IOException {
        Socket localSocket = sslContext.getSocketFactory().createSocket(paramSocket, paramString, paramInt, paramBoolean);
        configureSocket(localSocket);
        return localSocket;
    }
}
