package renvolix;

import static org.junit.Assert.fail;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeTrustManagerTest {

    @Test
    public void aServerIsRefusedWhenNoTrustManagerLoaded() throws Exception {
        File keyStore = File.createTempFile("keystore", ".bks");
        keyStore.deleteOnExit();
        CompositeTrustManager trustManager = new CompositeTrustManager(keyStore.getAbsolutePath(), false);

        try {
            trustManager.checkServerTrusted(new X509Certificate[0], "RSA");
            fail("with no trust manager loaded no server certificate may pass");
        } catch (CertificateException expected) {
        }
    }
}
