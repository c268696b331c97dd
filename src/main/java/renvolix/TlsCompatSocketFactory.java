package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 为旧版Android提供的SSL Socket工厂
 * 在创建的每个SSL Socket上启用其支持的全部协议
 */
public class TlsCompatSocketFactory extends SSLSocketFactory {
    // 底层SSLSocketFactory实现
    private SSLSocketFactory delegate;
    // 信任管理器数组
    private TrustManager[] trustManagers;

    /**
     * 构造函数
     * 初始化SSLContext和TrustManager
     */
    public TlsCompatSocketFactory() throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {

        // 创建SSL上下文
        SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));

        // 从系统证书仓库加载TrustManager
        trustManagers = loadTrustManagers();

        // 使用TrustManager初始化SSL上下文，不使用KeyManager和自定义随机源
        sslContext.init(null, trustManagers, null);

        // 从SSL上下文中获取SSLSocketFactory实例
        delegate = sslContext.getSocketFactory();
    }

    /**
     * 便捷方法，启用Socket支持的全部协议
     */
    private Socket enableAllProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            // 确保SSL Socket的所有可用协议都被启用
            SSLSocket ss = (SSLSocket)socket;
            ss.setEnabledProtocols(ss.getSupportedProtocols());
        }
        return socket;
    }

    /**
     * 获取系统默认的TrustManager集合
     * 只有恰好一个X509TrustManager时才返回，否则返回null
     */
    private TrustManager[] loadTrustManagers() {

        TrustManager trustManagers[] = null;

        try {
            // 获取TrustManagerFactory实例
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    // 从属性获取TrustManagerFactory的默认算法
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // 使用系统默认KeyStore初始化
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();

            // 确认正确的TrustManager类型
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("")
                        + Arrays.toString(trustManagers));
                return null;
            }

            return trustManagers;

        } catch (GeneralSecurityException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return null;

    } // loadTrustManagers

    /**
     * 获取当前的TrustManager
     */
    public TrustManager getTrustManager(){
        if ((trustManagers!=null)&&(trustManagers.length>0))
            return trustManagers[0];
        else
            return null;
    }

    /**
     * 创建Socket的包装方法
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port);
        return enableAllProtocols(socket);
    }
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableAllProtocols(socket);
    }
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableAllProtocols(socket);
    }
    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableAllProtocols(socket);
    }
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableAllProtocols(socket);
    }
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }
    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

} // class TlsCompatSocketFactory extends SSLSocketFactory
