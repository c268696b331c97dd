package renvolix;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.garrilia.story.android.StringDecoder;

public class CompositeTrustManager implements X509TrustManager {
    private static final String TAG = StringDecoder.decode("");
    private static final String CERT_ASSET_PATH = StringDecoder.decode("");

    private static final String TRUST_ALGORITHM = StringDecoder.decode("");
    private static final String KEYSTORE_TYPE = StringDecoder.decode("");
    private static final String DEFAULT_KEYSTORE_TYPE = StringDecoder.decode("");

    protected List<X509TrustManager> trustManagers = new ArrayList();

    private X509Certificate[] serverCertificates;

    public CompositeTrustManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalArgumentException {
        this(context, false);
    }

    public CompositeTrustManager(Context context, boolean useSystemTrustManager) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            if (useSystemTrustManager) {
                this.loadSystemTrustManagers();
            }

            this.loadAssetTrustManagers(context);
            if (this.trustManagers.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        }
    }

    public CompositeTrustManager(String keyStorePath, boolean useSystemTrustManager) throws IllegalArgumentException, FileNotFoundException {
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(keyStorePath);
            this.loadTrustManagers(fis, "");
        } finally {
            IoUtils2.closeQuietly(fis);
        }

        if (useSystemTrustManager) {
            this.loadSystemTrustManagers();
        }

    }

    private void loadSystemTrustManagers() {
        TrustManagerFactory trustManagerFactory;
        try {
            KeyStore ks = KeyStore.getInstance(DEFAULT_KEYSTORE_TYPE);
            ks.load((InputStream) null, (char[]) null);
            trustManagerFactory = TrustManagerFactory.getInstance(TRUST_ALGORITHM);
            trustManagerFactory.init(ks);
            TrustManager[] trustManagers2 = trustManagerFactory.getTrustManagers();

            for (int i = 0; i < trustManagers2.length; ++i) {
                if (trustManagers2[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManagers2[i]);
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).toString());
        }

    }

    private void loadAssetTrustManagers(Context context) {
        TrustManagerFactory trustManagerFactory;
        InputStream localKeyStoreInputStream = null;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TRUST_ALGORITHM);
            KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
            localKeyStoreInputStream = context.getAssets().open(CERT_ASSET_PATH);
            localKeyStoreInputStream.reset();
            ks.load(localKeyStoreInputStream, "".toCharArray());
            trustManagerFactory.init(ks);
            TrustManager[] trustManagers2 = trustManagerFactory.getTrustManagers();

            for (int i = 0; i < trustManagers2.length; ++i) {
                if (trustManagers2[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManagers2[i]);
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).toString());
        } finally {
            IoUtils2.closeQuietly(localKeyStoreInputStream);
        }

    }

    private void loadTrustManagers(InputStream localKeyStoreInputStream, String keyStorePassword) {
        TrustManagerFactory trustManagerFactory;
        if (localKeyStoreInputStream != null && keyStorePassword != null) {
            try {
                trustManagerFactory = TrustManagerFactory.getInstance(TRUST_ALGORITHM);
                KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
                ks.load(localKeyStoreInputStream, keyStorePassword.toCharArray());
                trustManagerFactory.init(ks);
                TrustManager[] trustManagers2 = trustManagerFactory.getTrustManagers();

                for (int i = 0; i < trustManagers2.length; ++i) {
                    if (trustManagers2[i] instanceof X509TrustManager) {
                        this.trustManagers.add((X509TrustManager) trustManagers2[i]);
                    }
                }
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).toString());
            } finally {
                IoUtils2.closeQuietly(localKeyStoreInputStream);
            }
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void setServerCertificates(X509Certificate[] serverCertificates) {
        this.serverCertificates = serverCertificates;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Log.i(TAG, StringDecoder.decode(""));
        Iterator iterator = this.trustManagers.iterator();

        while (iterator.hasNext()) {
            X509TrustManager trustManager = (X509TrustManager) iterator.next();

            try {
                trustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).toString());
            }
        }

        throw new CertificateException(StringDecoder.decode(""));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.setServerCertificates(chain);
        Log.i(TAG, StringDecoder.decode(""));
        int size = this.trustManagers.size();

        for (int i = 0; i < size; ++i) {
            try {
                Log.i(TAG, StringDecoder.decode("").concat(String.valueOf(i)));
                this.trustManagers.get(i).checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).append(StringDecoder.decode("")).append(i).toString());
                if (i == size - 1) {
                    throw e;
                }
            }
        }

        throw new CertificateException(StringDecoder.decode(""));
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            List<X509Certificate> list = new ArrayList();
            Iterator iterator = this.trustManagers.iterator();

            while (iterator.hasNext()) {
                X509TrustManager trustManager = (X509TrustManager) iterator.next();
                list.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
            }

            return (X509Certificate[]) list.toArray(new X509Certificate[list.size()]);
        } catch (Exception e) {
            Log.e(TAG, (new StringBuilder(StringDecoder.decode(""))).append(e.getMessage()).toString());
            return new X509Certificate[0];
        }
    }
}
