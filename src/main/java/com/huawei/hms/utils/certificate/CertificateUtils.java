package com.huawei.hms.utils.certificate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.framework.common.IoUtils;
import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CertificateUtils {
    private static String parseSubjectField(String subjectDn, String fieldName) {
        String upperCase = subjectDn.toUpperCase(Locale.getDefault());
        int indexOf = upperCase.indexOf(fieldName + StringDecoder.decode(""));
        if (indexOf == -1) {
            return null;
        }
        int endIndex = subjectDn.indexOf(StringDecoder.decode(""), indexOf);
        if (endIndex != -1) {
            return subjectDn.substring(indexOf + fieldName.length() + 1, endIndex);
        }
        return subjectDn.substring(indexOf + fieldName.length() + 1);
    }

    public static X509Certificate loadDefaultCertificate(Context context) {
        return loadCertificateFromAssets(context, StringDecoder.decode(""));
    }

    public static X509Certificate loadCertificateFromAssets(Context context, String alias) {
        if (context == null || TextUtils.isEmpty(alias)) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        InputStream inputStream = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));
            inputStream = context.getAssets().open(StringDecoder.decode(""));
            keyStore.load(inputStream, "".toCharArray());
            if (!keyStore.containsAlias(alias)) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + alias);
                return null;
            }
            Certificate certificate = keyStore.getCertificate(alias);
            if (!(certificate instanceof X509Certificate)) {
                return null;
            }
            return (X509Certificate) certificate;
        } catch (KeyStoreException | IOException
                | CertificateException | NoSuchAlgorithmException e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        } finally {
            IoUtils.closeSecure(inputStream);
        }
    }

    public static X509Certificate decodeCertificate(String base64Cert) {
        if (TextUtils.isEmpty(base64Cert)) {
            return null;
        }
        return parseCertificate(Base64.decode(base64Cert, Base64.DEFAULT));
    }

    public static X509Certificate parseCertificate(byte[] encoded) {
        try {
            return (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode("")).generateCertificate(new ByteArrayInputStream(encoded));
        } catch (CertificateException e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return null;
        }
    }

    public static List<X509Certificate> parseCertificates(List<String> list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (String base64Cert : list) {
            arrayList.add(decodeCertificate(base64Cert));
        }
        return arrayList;
    }

    public static boolean hasCertSignUsage(X509Certificate certificate) {
        if (certificate == null || certificate.getBasicConstraints() < 0) {
            return false;
        }
        boolean[] keyUsage = certificate.getKeyUsage();
        return keyUsage != null && keyUsage.length > 5 && keyUsage[5];
    }

    public static boolean matchesPrimarySubjectField(X509Certificate certificate, String expected) {
        return matchesSubjectField(certificate, StringDecoder.decode(""), expected);
    }

    public static boolean matchesSubjectField(X509Certificate certificate, String fieldName, String expected) {
        if (certificate == null || TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(expected)) {
            return false;
        }
        return expected.equals(parseSubjectField(certificate.getSubjectDN().getName(), fieldName));
    }

    public static boolean verifyChain(X509Certificate rootCertificate, List<X509Certificate> list) {
        if (list.size() == 0) {
            return false;
        }
        if (rootCertificate == null) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        PublicKey publicKey = rootCertificate.getPublicKey();
        for (X509Certificate chainCertificate : list) {
            try {
                chainCertificate.verify(publicKey);
                publicKey = chainCertificate.getPublicKey();
            } catch (CertificateException | NoSuchAlgorithmException |
                    InvalidKeyException | NoSuchProviderException |
                    SignatureException e) {
                HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                return false;
            }
        }
        return checkCaChain(list);
    }

    public static boolean verifySignature(X509Certificate certificate, byte[] data, byte[] signature) {
        try {
            Signature instance = Signature.getInstance(certificate.getSigAlgName());
            instance.initVerify(certificate.getPublicKey());
            instance.update(data);
            return instance.verify(signature);
        } catch (NoSuchAlgorithmException | SignatureException |
                InvalidKeyException e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    public static List<X509Certificate> parseCertificateChain(String json) {
        return parseCertificates(parseJsonCertList(json));
    }

    public static boolean matchesSecondarySubjectField(X509Certificate certificate, String expected) {
        return matchesSubjectField(certificate, StringDecoder.decode(""), expected);
    }

    public static boolean verifyBase64Signature(X509Certificate certificate, String data, String base64Signature) {
        try {
            return verifySignature(certificate, data.getBytes(StringDecoder.decode("")), Base64.decode(base64Signature, Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return false;
        }
    }

    // Every certificate except the last must be allowed to sign certificates
    public static boolean checkCaChain(List<X509Certificate> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            if (!hasCertSignUsage(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static List<String> parseJsonCertList(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() <= 1) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.getString(i));
            }
            return arrayList;
        } catch (JSONException e) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return Collections.emptyList();
        }
    }
}
