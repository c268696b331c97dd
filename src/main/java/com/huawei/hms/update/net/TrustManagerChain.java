package com.huawei.hms.update.net;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager backed by a key store loaded from the app's assets.
 */
public class TrustManagerChain implements X509TrustManager {

    protected List<X509TrustManager> trustManagers = new ArrayList();

    public TrustManagerChain(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        InputStream stream = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(StringDecoder.decode(""));
            KeyStore keystore = KeyStore.getInstance(StringDecoder.decode(""));
            stream = context.getAssets().open(StringDecoder.decode(""));
            stream.reset();

            keystore.load(stream, "".toCharArray());
            tmf.init(keystore);
            TrustManager[] list = tmf.getTrustManagers();
            for (int i = 0; i < list.length; i++) {
                if (list[i] instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) list[i]);
                }
            }
            if (trustManagers.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }

    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        trustManagers.get(0).checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> list = new ArrayList<>();
        for (X509TrustManager tm : trustManagers) {
            List<X509Certificate> tmpList = Arrays.asList(tm.getAcceptedIssuers());
            list.addAll(tmpList);
        }
        return list.toArray(new X509Certificate[list.size()]);
    }

}
