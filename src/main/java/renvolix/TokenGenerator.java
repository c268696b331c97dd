/*
 * Produces a random 22-character URL-safe Base64 identifier from a UUID.
 */
package renvolix;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class TokenGenerator {
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte versionMask = Byte.parseByte("00001111", 2);

    public static String generateId(){
        UUID newId = UUID.randomUUID();
        ByteBuffer b = ByteBuffer.wrap(new byte[17]);
        b.putLong(newId.getMostSignificantBits());
        b.putLong(newId.getLeastSignificantBits());
        byte[] smallBytes = b.array();
        smallBytes[16] = smallBytes[0];
        // Byte 0 keeps its low four bits and its high bits become 0111, and its original value was
        // first copied to byte 16. The 17 bytes encode to 23 characters, which are cut to 22.
        smallBytes[0] = (byte)(versionBits | versionMask & smallBytes[0]);
        return new String(Base64.encode(smallBytes,11/*Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING*/), Charset.defaultCharset()).substring(0, 22);
    }
}
