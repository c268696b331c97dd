package renvolix;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garrilia.story.android.StringCodec;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SignatureVerifier {

    private static final String logTag;
    private static final String keyAlgorithm;
    private static final String signatureAlgorithm;

    public static final SignatureVerifier INSTANCE;

    private SignatureVerifier() {
    }

    static {
        logTag = StringCodec.decode("");
        keyAlgorithm = StringCodec.decode("");
        signatureAlgorithm = StringCodec.decode("");
        INSTANCE = new SignatureVerifier();
    }

    public static final PublicKey decodePublicKey(String encodedPublicKey) throws IOException {
        // read Java doc about *`X509EncodedKeySpec`* & *` KeyFactory`*
        Intrinsics.checkNotNullParameter(encodedPublicKey, StringCodec.decode(""));
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance(keyAlgorithm)
                    .generatePublic(new X509EncodedKeySpec(decodedKey));
            Intrinsics.checkNotNullExpressionValue(key, StringCodec.decode(""));
            return key;
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException((Throwable) ex);
        } catch (InvalidKeySpecException ex) {
            String exceptionMessage = StringCodec.decode("") + ex;
            if (BuildConfig.DEBUG) {
                Log.w(logTag, exceptionMessage);
            }
            throw new IOException(exceptionMessage);
        }
    }

    public static final boolean verifySignature(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // read Java doc about *`Signature` & `PublicKey`*
        Intrinsics.checkNotNullParameter(base64PublicKey, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(signedData, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(signature, StringCodec.decode(""));

        if (TextUtils.isEmpty((CharSequence) base64PublicKey) || TextUtils.isEmpty((CharSequence) signedData) ||
                TextUtils.isEmpty((CharSequence) signature)) {
            if (BuildConfig.DEBUG) {
                Log.w(logTag, StringCodec.decode(""));
            }
        }

        PublicKey key = decodePublicKey(base64PublicKey);
        return verifySignature(key, signedData, signature);
    }

    public static final boolean verifySignature(PublicKey key, String signedData, String signature) {
        byte[] signatureBytes;

        Intrinsics.checkNotNullParameter(key, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(signedData, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(signature, StringCodec.decode(""));

        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            if (BuildConfig.DEBUG) {
                Log.w(logTag, StringCodec.decode(""));
            }
            return false;
        }

        try {
            Signature e = Signature.getInstance(signatureAlgorithm);
            e.initVerify(key);
            byte[] bytes = signedData.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringCodec.decode(""));
            e.update(bytes);
            if (!e.verify(signatureBytes)) {
                if (BuildConfig.DEBUG) {
                    Log.d(logTag, StringCodec.decode(""));
                }
                return false;
            } else {
                return true;
            }
        } catch (NoSuchAlgorithmException ex) {
            if (BuildConfig.DEBUG) {
                Log.w(logTag, StringCodec.decode(""));
            }
        } catch (InvalidKeyException ex) {
            if (BuildConfig.DEBUG) {
                Log.w(logTag, StringCodec.decode(""));
            }
        } catch (SignatureException ex) {
            if (BuildConfig.DEBUG) {
                Log.w(logTag, StringCodec.decode(""));
            }
        }

        return false;
    }

}
