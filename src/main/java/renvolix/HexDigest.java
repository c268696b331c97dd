package renvolix;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HexDigest {
    public static final char[] hexDigits;
    public static final MessageDigest digest;

    static {
        hexDigits = new char[]{};

        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(e, "", "", "", 17);
        }
        digest = instance;
    }

    public static String toHexDigest(String str) {
        MessageDigest digest = HexDigest.digest;
        if (digest == null || TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] data = str.getBytes(Charset.forName(""));
        byte[] hash;
        synchronized (HexDigest.class) {
            hash = digest.digest(data);
        }
        if (hash == null || hash.length == 0) {
            return null;
        }
        int len = hash.length;
        char[] buffer = new char[len << 1];
        int position = 0;
        for (byte b : hash) {
            int next = position + 1;
            buffer[position] = hexDigits[(b & 0xF0) >> 4];
            position = next + 1;
            buffer[next] = hexDigits[b & 0xF];
        }
        return new String(buffer);
    }
}
