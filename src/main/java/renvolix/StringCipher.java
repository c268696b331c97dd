/*
 * Turns text into a hex string of DES output and back, using the value from emptyString() as the
 * key argument. decrypt returns null when turning the decrypted bytes into a string throws.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class StringCipher {
    private static final String emptyString() {
        byte[] emptyByte = new byte[0];
        return new String(emptyByte, Charsets.UTF_8);
    }

    public static final String encrypt(String text) {
        byte[] bytes = CryptoUtils.desEncrypt(text, emptyString());
        return HexCodec.toHex(bytes);
    }

    public static final String decrypt(String text) {
        byte[] bytes = CryptoUtils.desDecrypt(HexCodec.hexToBytes(text), emptyString());
        String decryptString = null;
        try {
            decryptString = new String(bytes, Charsets.UTF_8);
        } catch (Exception error) {
        }
        return decryptString;
    }
}
