/*
 * Computes a hex digest of a Properties object that does not depend on its iteration order.
 * Entries are converted to strings, sorted by key, joined into one string with separators and a
 * suffix, hashed with MessageDigest and hex-encoded.
 */
package cloud;

import com.garrilia.story.android.StringCodec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public final class PropertiesHasher {
    public static String computeDigest(Properties properties) throws IOException {
        Map<String, String> entryMap = new HashMap<>();
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // Keys and values go through String.valueOf, so non-string entries are included; two
            // keys with the same string form keep whichever came last.
            entryMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        // entries are hashed in sorted key order
        Set<Map.Entry<String, String>> sortedValues = new TreeMap<>(entryMap).entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> elem : sortedValues) {
            sb.append(elem.getKey())
                    .append(StringCodec.decode(""))
                    .append(elem.getValue());
        }
        sb.append(StringCodec.decode(""));

        byte[] digest;
        try {
            digest = MessageDigest.getInstance(StringCodec.decode("")).digest(sb.toString().getBytes(StringCodec.decode("")));
        } catch (GeneralSecurityException e) {
            // A missing digest algorithm is rethrown as IOException, the only checked exception
            // this method declares.
            throw new IOException(e);
        }
        sb = new StringBuilder();
        for (int i = 0; i < digest.length; ++i) {
            String hex = Integer.toHexString(digest[i] & 0xFF);
            // A byte such as 0x0A gives the one-digit hex "a", so a prefix is appended before it.
            if (hex.length() == 1) {
                sb.append(StringCodec.decode(""));
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
