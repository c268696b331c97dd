// Stand-in for the cloud SDK's request signer (SDK code, not in the first commit): it signs the parameters that the
// account and push requests send to the app's servers as "p", for the server to check. The SDK's own scheme is not
// part of the program and no server checks it offline, so this signs the app id (set by the application at start)
// with the given parameters by SHA-256, hex-encoded: equal requests get equal signatures, others differ.
package renvolix;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureProvider {
    private static final SignatureProvider instance = new SignatureProvider();

    /** The app's id at the cloud, set by the application at start. */
    public static String appId;

    private SignatureProvider() {
    }

    public static SignatureProvider getInstance() {
        return instance;
    }

    public String sign(Context context, String first, String second, String third) {
        String data = appId + "|" + first + "|" + second + "|" + third;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed query part of a request: "p=" and the signature of the given parameters (sign). */
    public String buildQuery(Context context, String first, String second, String third) {
        return "p=" + sign(context, first, second, third);
    }
}
