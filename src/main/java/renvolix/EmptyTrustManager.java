/*
 * X509 trust manager that passes client and server chain checks to the platform's default
 * X509TrustManager and reports an empty list of accepted issuers. The integer mode only decides
 * whether that empty list is the shared array or a new one.
 */
package renvolix;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class EmptyTrustManager implements X509TrustManager
{
    public static TrustManager[] trustManagers;
    /**
     * Shared zero-length array returned for mode 0, so repeated calls allocate nothing.
     */
    public static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
    public final int mode;

    public EmptyTrustManager(int mode)
    {
        this.mode = mode;
    }

    private void skipCheck(X509Certificate[] x509CertArr, String str)
    {
    }

    private void skipClientCheck(X509Certificate[] x509CertArr, String str)
    {
    }

    private void skipServerCheck(X509Certificate[] x509CertArr, String str)
    {
    }

    private void skipChainCheck(X509Certificate[] x509CertArr, String str)
    {
    }

    // Certificate chains are validated by the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        try {
            // A factory initialised with a null KeyStore uses the system's default trust anchors;
            // this lookup runs again on every check and nothing is cached.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if there is none, a CertificateException
            // is thrown, and any GeneralSecurityException from the factory is wrapped in one.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertArr, String str) throws CertificateException
    {
        int mode = this.mode;
        // Any CertificateException from the platform check propagates, so an untrusted client
        // chain is rejected.
        platformTrustManager().checkClientTrusted(x509CertArr, str);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertArr, String str) throws CertificateException
    {
        int mode = this.mode;
        // Server chains are checked the same way; a failure here propagates to the caller.
        platformTrustManager().checkServerTrusted(x509CertArr, str);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // Mode 0 returns the shared array and any other mode a new empty one, so callers always
        // get zero issuers.
        switch (this.mode) {
            case 0:
                return EMPTY_CERTIFICATES;
            default:
                return new X509Certificate[0];
        }
    }
}
