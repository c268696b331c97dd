package com.huawei.hms.framework.network.grs.c.b;

import android.content.Context;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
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

public class d implements X509TrustManager {

    // Trust managers loaded from the key store in the assets.
    protected List<X509TrustManager> a_4 = new ArrayList<X509TrustManager>();

    public d(Context context, final String keyPath)
        throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if (context == null || keyPath == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        InputStream keyStoreInputStream = null;
        try {
            TrustManagerFactory trustManagerFactory = null;
            TrustManager[] trustManagers = null;
            trustManagerFactory = TrustManagerFactory.getInstance(StringDecoder.decode(""));
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            keyStoreInputStream = context.getAssets().open(keyPath);
            keyStoreInputStream.reset();
            keyStore.load(keyStoreInputStream, "".toCharArray());
            trustManagerFactory.init(keyStore);
            trustManagers = trustManagerFactory.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    this.a_4.add((X509TrustManager) trustManagers[i]);
                }
            }
            if (this.a_4.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        } finally {
            IoUtils.closeSecure(keyStoreInputStream);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String nullString)
        throws CertificateException {
        if (a_4.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        a_4.get(0).checkClientTrusted(x509Certificates, nullString);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String nullString)
        throws CertificateException {
        if (a_4.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        a_4.get(0).checkServerTrusted(x509Certificates, nullString);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            List<X509Certificate> x509Certificates = new ArrayList<X509Certificate>();
            for (X509TrustManager x509TrustManager : a_4) {
                x509Certificates.addAll(Arrays.asList(x509TrustManager.getAcceptedIssuers()));
            }
            return x509Certificates.toArray(new X509Certificate[x509Certificates.size()]);
        } catch (Exception e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""));
            return new X509Certificate[0];
        }
    }
}
