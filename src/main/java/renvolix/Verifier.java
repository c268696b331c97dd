/*
 * Holds verification hooks with fixed results: verify returns true and isTrusted returns false,
 * whatever the arguments.
 */
package renvolix;

import android.content.Context;

public class Verifier {
    public interface VerifyCallback {
    }

    public static boolean verify(final Context context, String messageDigest, String signature, final VerifyCallback callback) {
        return true;
    }

    public static boolean isTrusted(String middleName) {
        return false;
    }
}
