package com.huawei.updatesdk.core.net;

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

public class AssetTrustManager implements X509TrustManager {
    protected List<X509TrustManager> trustManagers = new ArrayList();

    public AssetTrustManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        InputStream inputStream = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(StringDecoder.decode(""));
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            // Key store is loaded from a bundled asset.
            inputStream = context.getAssets().open(StringDecoder.decode(""));
            inputStream.reset();
            keyStore.load(inputStream, "".toCharArray());
            factory.init(keyStore);
            TrustManager[] trustManagers = factory.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManagers[i]);
                }
            }
            if (this.trustManagers.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        this.trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        this.trustManagers.get(0).checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        ArrayList issuers = new ArrayList();
        for (X509TrustManager x509TrustManager : this.trustManagers) {
            issuers.addAll(Arrays.asList(x509TrustManager.getAcceptedIssuers()));
        }
        return (X509Certificate[]) issuers.toArray(new X509Certificate[issuers.size()]);
    }
}
