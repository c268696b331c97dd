/*
 * Hex-encoded digest helpers over files, strings and byte arrays. All three use the same
 * StringDecoder-resolved algorithm name, hashing with DigestUtils2 and encoding with HexUtils2.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

public class Digester {

    public static String getDefaultValue() {
        // Builds a new eight-character string from the listed ASCII bytes on every call.
        return new String(new byte[]{'P', 'L', 'A', 'C', 'E', 'H', 'L', 'D'});
    }

    public static String hashFile(File file) {
        byte[] returned = DigestUtils2.digestFile(StringDecoder.decode("PTZc"), file);
        // A null digest from DigestUtils2 is returned as null instead of reaching HexUtils2.
        if (returned == null) {
            return null;
        } else {
            String returnVal = HexUtils2.toHex(returned);
            return returnVal;
        }
    }

    public static String hashString(String str) {
        // Only null returns null: an empty string is still hashed, while hashBytes returns null
        // for an empty array.
        if (str == null) {
            return null;
        }
        // The string's bytes use the platform default charset, so non-ASCII text can hash
        // differently across charsets.
        byte[] returned = DigestUtils2.digestBytes(StringDecoder.decode("PTZc"), str.getBytes());
        String returnVal = HexUtils2.toHex(returned);
        return returnVal;
    }

    public static String hashBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        byte[] returned = DigestUtils2.digestBytes(StringDecoder.decode("PTZc"), bytes);
        String returnVal = HexUtils2.toHex(returned);
        return returnVal;
    }
}
