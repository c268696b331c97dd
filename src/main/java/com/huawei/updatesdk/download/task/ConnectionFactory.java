package com.huawei.updatesdk.download.task;

import com.huawei.updatesdk.support.base.net.SslHelper;
import com.huawei.updatesdk.support.base.util.proxy.ProxyProvider;
import com.huawei.updatesdk.support.download.config.AppConfig;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
* 下载连接的创建
*/
public class ConnectionFactory {

    private volatile static ConnectionFactory instance = null;

    /**
     * 单例模式
     */
    public static synchronized ConnectionFactory getInstance() {
        if (instance == null) {
            instance = new ConnectionFactory();
        }
        return instance;
    }

    private Proxy getProxy() {
        Proxy mProxy = null;
        if (ProxyProvider.isProxyEnabled(AppConfig.getInstance().getContext())) {
            mProxy = ProxyProvider.getProxy();
        }
        return mProxy;
    }

    /**
     * 获取连接对象
     */
    public HttpURLConnection openConnection(String path)
            throws IOException, CertificateException, NoSuchAlgorithmException,
            KeyStoreException, KeyManagementException,
            IllegalAccessException {
        URL url = new URL(path);
        Proxy mProxy = getProxy();
        HttpURLConnection httpConn = (HttpURLConnection) (mProxy == null ? url.openConnection()
                : url.openConnection(mProxy));
        // 服务器响应时间
        httpConn.setConnectTimeout(7000);
        httpConn.setReadTimeout(10000);
        httpConn.setUseCaches(false);
        httpConn.setDoInput(true);
        httpConn.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));
        httpConn.setInstanceFollowRedirects(true);
        if (httpConn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) httpConn).setSSLSocketFactory(SslHelper
                    .createSocketFactory(AppConfig.getInstance().getContext()));
            ((HttpsURLConnection) httpConn)
                    .setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        return httpConn;
    }
}
