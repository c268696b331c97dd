package renvolix;

import android.content.Context;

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

    protected List<X509TrustManager> trustManagers = new ArrayList<>();

    public AssetTrustManager(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if (null == context) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        InputStream is = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(StringDecoder.decode(""));
            KeyStore ks = KeyStore.getInstance(StringDecoder.decode(""));
            is = context.getAssets().open(StringDecoder.decode(""));
            is.reset();
            ks.load(is, "".toCharArray());
            trustManagerFactory.init(ks);

            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManagers[i]);
                }
            }
            if (this.trustManagers.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        } finally {
            StreamUtils.closeQuietly(is);
        }

    }


    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        } else {
            this.trustManagers.get(0).checkClientTrusted(x509Certificates, s);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        } else {
            this.trustManagers.get(0).checkServerTrusted(x509Certificates, s);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            List<X509Certificate> cs = new ArrayList<>();
            for (X509TrustManager manager : trustManagers) {
                cs.addAll(Arrays.asList(manager.getAcceptedIssuers()));
            }
            return cs.toArray(new X509Certificate[cs.size()]);
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return new X509Certificate[0];
        }

    }
}
