package com.huawei.hms.utils.certificate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The issuer check of a certificate chain, on a CA certificate and two that may not issue. */
@RunWith(RobolectricTestRunner.class)
public class CertificateUtilsTest {
    // CN=Test CA: basicConstraints CA:TRUE, keyUsage keyCertSign and cRLSign
    private static final String CA =
            "MIICEjCCAXugAwIBAgIUIQzZrjJfgaJ2c4uZLxLRlN3pLzYwDQYJKoZIhvcNAQELBQAwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0y"
            + "NjEyMjUxOTM4MzdaGA8yMTI2MTIwMTE5MzgzN1owEjEQMA4GA1UEAwwHVGVzdCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkC"
            + "gYEAvD3/VcI+kzUTCCW7Gs+eZWy+23rlT1dUSAvxkz70KZTGYAfodjzXfJjbiCyA96dLVkqO/6tuHAayN5GE0cDDCQlx89BXtQ5R"
            + "Xk+iPQmxdOTFXEvlMIk+w2iLg9SiqNyV5rzisanHeAxT6SLLYFcbjJQOBFDT4wQGIXIhaSR7ZjcCAwEAAaNjMGEwHQYDVR0OBBYE"
            + "FN26vOoEVTr0kRbOg2L6UFXKGcQBMB8GA1UdIwQYMBaAFN26vOoEVTr0kRbOg2L6UFXKGcQBMA8GA1UdEwEB/wQFMAMBAf8wDgYD"
            + "VR0PAQH/BAQDAgEGMA0GCSqGSIb3DQEBCwUAA4GBAC9MTWlW0GpmGOaFHc1dECgbv9AucmAn2wOn5wyJDHy9UcLgHGo3PE6mv7ab"
            + "zqtXZAOTaPvFkELbbd45tdUbMtjgxevO3WyPMQLwvsFfsISpqFnvL1HR0x4u+ewISLb99lSbx3zHzU7j7amk7abViU8KyY8wNS0d"
            + "zEhbDRPl7X+2";
    // CN=Not a CA: basicConstraints CA:FALSE, keyUsage digitalSignature and keyCertSign
    private static final String NOT_A_CA =
            "MIICCjCCAXOgAwIBAgIUIzpIQJN8kZZ+H82szaFjmWffO8MwDQYJKoZIhvcNAQELBQAwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0y"
            + "NjEyMjUxOTM4MzdaGA8yMTI2MTIwMTE5MzgzN1owEzERMA8GA1UEAwwITm90IGEgQ0EwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJ"
            + "AoGBAL0qDC0pa0QsCPPPfLuMUQET7eo81ZgcER4naTbUa4G4QN3SFwkwLDCc0zB2SJNitb0u9/2Pj6uRUsuoc/3TO0zUZOK14Vt+"
            + "qaegVzBESlKvppeVu6PtSY266iwq2gG6Z5bn/S7iSdJE3T+yQOUAbiEHExagwKQbHCmJUJxGMWrLAgMBAAGjWjBYMAkGA1UdEwQC"
            + "MAAwCwYDVR0PBAQDAgKEMB0GA1UdDgQWBBRn0jKMWmFTfCd6PE8X0XN0vHTFfjAfBgNVHSMEGDAWgBTdurzqBFU69JEWzoNi+lBV"
            + "yhnEATANBgkqhkiG9w0BAQsFAAOBgQCgP0Ycv4b8K2f6GH/jPHn3YIN9PCHND7X9jSLhJaXV6jEJJAgt6TXurm7n3odY6qxyXaW9"
            + "HCe5FOZlF8fiEVHpsJN50bb0O5S9OSNIWM8uc1zfuKmQIFO3zu+LKzb4W8M857B7gnoq98CaB5cqp9vLFGXz1s3IFolWmUDeiZEo"
            + "cw==";
    // CN=Not a CA: basicConstraints CA:TRUE, no keyUsage extension
    private static final String NO_KEY_USAGE =
            "MIICADCCAWmgAwIBAgIUIzpIQJN8kZZ+H82szaFjmWffO8QwDQYJKoZIhvcNAQELBQAwEjEQMA4GA1UEAwwHVGVzdCBDQTAgFw0y"
            + "NjEyMjUxOTM4MzdaGA8yMTI2MTIwMTE5MzgzN1owEzERMA8GA1UEAwwITm90IGEgQ0EwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJ"
            + "AoGBAL0qDC0pa0QsCPPPfLuMUQET7eo81ZgcER4naTbUa4G4QN3SFwkwLDCc0zB2SJNitb0u9/2Pj6uRUsuoc/3TO0zUZOK14Vt+"
            + "qaegVzBESlKvppeVu6PtSY266iwq2gG6Z5bn/S7iSdJE3T+yQOUAbiEHExagwKQbHCmJUJxGMWrLAgMBAAGjUDBOMAwGA1UdEwQF"
            + "MAMBAf8wHQYDVR0OBBYEFGfSMoxaYVN8J3o8TxfRc3S8dMV+MB8GA1UdIwQYMBaAFN26vOoEVTr0kRbOg2L6UFXKGcQBMA0GCSqG"
            + "SIb3DQEBCwUAA4GBACrv1eOgXuqqaNDi5wuz9kNF3kRwY+CLSq8pPWlu6jHbUhVOpV/ZVqcopMxZ1e67CoWDPsulkWFCMXGBLF2q"
            + "nkIDdmIGVJmMFW0evZiF0hG+y1+90msUg7jtQ4jtRxlZjYf9Lxa7M0lCNTZ+7+xYylY/m8kZM2MA4qUIfaJJoTNu";

    private static X509Certificate certificate(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
    }

    @Test
    public void aCaCertificateWithTheSigningUsageMayIssue() throws Exception {
        assertTrue(CertificateUtils.hasCertSignUsage(certificate(CA)));
    }

    @Test
    public void aCertificateThatIsNoCaMayNotIssue() throws Exception {
        assertFalse(CertificateUtils.hasCertSignUsage(certificate(NOT_A_CA)));
    }

    @Test
    public void aCertificateWithoutKeyUsageMayNotIssue() throws Exception {
        assertFalse(CertificateUtils.hasCertSignUsage(certificate(NO_KEY_USAGE)));
    }
}
