/*
 * Produces and reads the signature values exchanged with the server. Signing combines CRC-32
 * checksums of the body and the secret with a hash of the uid, RSA-encrypts the result, and
 * URL-encodes it into a query string keyed by PREFIX. Reading splits cookie headers into key-value
 * pairs and keeps the session-related ones; when a uid and a session cookie are present, it
 * decrypts the session and checks that it carries the uid's hash and a numeric nonce. Both cookie
 * readers replace the JVM-wide default CookieHandler with a new, emptied CookieManager.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class SignatureCodec {

    private static final String TAG = StringDecoder.decode("");

    public static final String PREFIX = StringDecoder.decode("");

    public static final String KEY_NONCE = StringDecoder.decode("");
    public static final String KEY_SIGN = StringDecoder.decode("");
    public static final String KEY_SESSION = StringDecoder.decode("");
    public static final String KEY_COOKIE = StringDecoder.decode("");
    public static final String KEY_SIGNATURE = StringDecoder.decode("");

    /**
     * When urlDecodeBody is true, a percent-encoded form body is signed as its plain text, and an
     * unsupported charset leaves the body unchanged. The text is then signed as its
     * platform-default bytes.
     */
    public static String buildSignedQuery(Context context, String publicKey, String uid, String secret, String body, boolean urlDecodeBody) throws java.security.SignatureException {
        if (urlDecodeBody) {
            try {
                body = URLDecoder.decode(body, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {

            }
        }
        return buildSignedQueryBytes(context, publicKey, uid, secret, body.getBytes());
    }

    /**
     * Returns null for an empty uid or secret, or when encryption or encoding fails. It throws
     * SignatureException only when a checksum or the uid hash cannot be computed.
     */
    public static String buildSignedQueryBytes(Context context, String publicKey, String uid, String secret,
                                               byte[] body) throws java.security.SignatureException {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(secret)) {
            return null;
        }

        // Crc32Util reports failure as -1, so a negative value means the checksum could not be
        // taken.
        long crc_body = Crc32Util.crc32(body);
        if (crc_body < 0) {
            throw new java.security.SignatureException(StringDecoder.decode(""));
        }

        String uidHash = Digester.hashString(uid);
        if (uidHash == null) {
            throw new java.security.SignatureException(StringDecoder.decode(""));
        }

        long crc_secret = Crc32Util.crc32(secret.getBytes());
        if (crc_secret < 0) {
            throw new java.security.SignatureException(StringDecoder.decode(""));
        }

        // XOR ties the plaintext to both the body and the secret: for example, crc_secret 5 and
        // crc_body 3 give 6, and changing either input changes that number. The string is
        // RSA-encrypted with the key argument, which every caller shown fills with the account's
        // access token.
        String signature = RsaCipher3.encrypt(StringDecoder.decode("") + (crc_secret ^ crc_body)
                + StringDecoder.decode("") + uidHash, publicKey);
        if (signature == null) {
            return null;
        }

        String uidCoded;
        String signatureCoded;
        try {
            // URL-encoding stops Base64 characters such as plus, slash and equals in the signature
            // from breaking the query string.
            uidCoded = URLEncoder.encode(uid, StringDecoder.decode(""));
            signatureCoded = URLEncoder.encode(signature, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        if (TextUtils.isEmpty(uidCoded) || TextUtils.isEmpty(signatureCoded)) {
            return null;
        }

        return PREFIX + StringDecoder.decode("") + uidCoded +
                StringDecoder.decode("") + StringDecoder.decode("") + signatureCoded;
    }

    /**
     * Unlike buildSignedQueryBytes, missing account data throws here instead of returning null,
     * and the AccountFields getters require sessionStatus 1. The access token becomes the RSA key,
     * and the secret feeds the checksum.
     */
    public static String buildSignedQueryFromAccount(Context context, Account2 account,
                                                     String body) throws java.security.SignatureException {
        if (account == null) {
            throw new java.security.SignatureException(StringDecoder.decode(""));
        }

        String uid = AccountFields.getUid(account);
        String secret = AccountFields.getAccessToken(account);
        String signSecret = AccountFields.getSecret(account);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(secret) ||
                TextUtils.isEmpty(signSecret)) {
            throw new java.security.SignatureException(StringDecoder.decode(""));
        }
        return buildSignedQueryBytes(context, secret, uid, signSecret,
                body.getBytes(Charset.forName(StringDecoder.decode(""))));
    }

    /**
     * Splits a query-style string on the two decoded separators and skips any pair that does not
     * split into exactly two parts. A later duplicate key overwrites an earlier one. Empty input
     * or any exception yields the immutable empty map.
     */
    public static Map<String, String> parseQueryMap(String query) {
        if (TextUtils.isEmpty(query)) {
            return Collections.EMPTY_MAP;
        }

        try {
            String[] pairs = query.split(StringDecoder.decode(""));
            HashMap<String, String> result = new HashMap<>();
            for (int i = 0; i < pairs.length; ++i) {
                String pair = pairs[i];
                if (TextUtils.isEmpty(pair)) {
                    continue;
                }
                String[] kv = pair.split(StringDecoder.decode(""));
                if (kv == null || kv.length != 2) {
                    continue;
                }
                result.put(kv[0], kv[1]);
            }
            return result;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Takes the KEY_COOKIE value from every matching header, with the last non-empty one winning.
     * Returns a map holding only that value, URL-decoded, or null when none was found or decoding
     * failed.
     */
    public static Map<String, String> parseCookies(okhttp3.Headers headers) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookieHeaders = headers.values(StringDecoder.decode(""));
            if (cookieHeaders != null) {
                String cookieSession;
                for (String header : cookieHeaders) {
                    if (TextUtils.isEmpty(header)) continue;
                    Map<String, String> cookies = parseQueryMap(header);
                    cookieSession = cookies.get(KEY_COOKIE);
                    if (!TextUtils.isEmpty(cookieSession)) {
                        result.put(KEY_COOKIE, cookieSession);
                    }
                }
            }
        }

        // Sets a new CookieManager as the JVM-wide default and clears its store, replacing
        // whatever handler was installed before on every call.
        CookieManager manager = new CookieManager();
        CookieHandler.setDefault(manager);
        CookieStore cookieJar = manager.getCookieStore();
        cookieJar.removeAll();
        String tempCookie = result.get(KEY_COOKIE);
        if (tempCookie != null) {
            try {
                tempCookie = URLDecoder.decode(tempCookie, StringDecoder.decode(""));
                result.put(KEY_COOKIE, tempCookie);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } else {
            return null;
        }
        return result;
    }

    /**
     * Gathers the uid under PREFIX, the session and the cookie across all headers, with the last
     * non-empty value of each winning. With both uid and session present, the session must decrypt
     * and verify or the call returns null; the map then holds the decoded uid under PREFIX and the
     * nonce under KEY_SIGNATURE. Otherwise it returns whatever was collected, or null if nothing
     * was.
     */
    public static Map<String, String> parseCookiesAndVerify(okhttp3.Headers headers, String publicKey) {
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            List<String> cookieHeaders = headers.values(StringDecoder.decode(""));
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    if (TextUtils.isEmpty(header)) continue;
                    Map<String, String> cookies = parseQueryMap(header);
                    String cookieUid = cookies.get(PREFIX);
                    String cookieSession = cookies.get(KEY_SESSION);
                    String cookieSession2 = cookies.get(KEY_COOKIE);
                    if (!TextUtils.isEmpty(cookieUid)) {
                        result.put(PREFIX, cookieUid);
                    }
                    if (!TextUtils.isEmpty(cookieSession)) {
                        result.put(KEY_SESSION, cookieSession);
                    }
                    if (!TextUtils.isEmpty(cookieSession2)) {
                        result.put(KEY_COOKIE, cookieSession2);
                    }
                }
            }
        }

        CookieManager manager = new CookieManager();
        CookieHandler.setDefault(manager);
        CookieStore cookieJar = manager.getCookieStore();
        cookieJar.removeAll();

        String originalSession = null;
        String uid = null;
        String tempCookie = null;

        originalSession = result.get(KEY_SESSION);
        uid = result.get(PREFIX);
        tempCookie = result.get(KEY_COOKIE);
        // A cookie that fails to decode keeps its encoded form instead of failing the whole call.
        if (tempCookie != null) {
            try {
                tempCookie = URLDecoder.decode(tempCookie, StringDecoder.decode(""));
                result.put(KEY_COOKIE, tempCookie);
            } catch (UnsupportedEncodingException e) {
            }
        }

        if (null != result.get(PREFIX) && null != result.get(KEY_SESSION)) {
            String session = null;
            try {
                session = URLDecoder.decode(originalSession, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                return null;
            }

            // The URL-decoded session must decrypt under publicKey, and any failure there returns
            // null.
            session = RsaCipher3.decrypt(session, publicKey);
            if (session == null) {
                return null;
            }

            String[] verification = splitAndVerify(session, uid);
            if (verification == null) {
                return null;
            }

            result.put(KEY_SIGNATURE, verification[1]);
            result.put(PREFIX, verification[0]);
        } else {
            if (result.size() == 0) {
                return null;
            }
            return result;
        }

        return result;
    }

    /**
     * Splits the decrypted session into a uid hash and a nonce, ignoring any elements after the
     * second. It accepts only when the hash equals Digester.hashString of the URL-decoded uid and
     * the nonce is all digits, and then returns the decoded uid and the nonce in that order.
     */
    private static String[] splitAndVerify(String signedSession, String uid) {
        String[] elements = signedSession.split(StringDecoder.decode(""));
        if (elements == null || elements.length < 2) {
            return null;
        }
        String uidHash = elements[0];
        String nonce = elements[1];
        try {
            uid = URLDecoder.decode(uid, StringDecoder.decode(""));
        } catch (Exception e) {
            return null;
        }

        if (TextUtils.isEmpty(uid)) {
            return null;
        }

        return uidHash.equals(Digester.hashString(uid))
                && TextUtils.isDigitsOnly(nonce) ? new String[]{uid, nonce} : null;
    }

}
