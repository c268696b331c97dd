package renvolix;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.garrilia.story.android.StringDecoder;

/**
 * Derives the secret key used by {@link renvolix.EncryptedStringLookup}.
 */
public class KeyDerivation {

    /**
     * Derives a key from three 16 byte inputs and a salt.  The inputs are mixed,
     * hex encoded and passed through a password based key factory
     * (5000 iterations, 128 bit key).
     *
     * @param part1 16 byte secret component
     * @param part2 16 byte secret component
     * @param part3 16 byte secret component
     * @param salt salt for the key factory
     * @return a SecretKey containing the key material
     */
    public static SecretKey deriveKey(byte[] part1, byte[] part2, byte[] part3, byte[] salt)
        throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (part1.length != 16 || part2.length != 16 || part3.length != 16) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        final byte[] mix = mixKeyMaterial(part1, part2, part3);
        final String text = HexCodec.toHex(mix);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
        KeySpec spec = new PBEKeySpec(text.toCharArray(), salt, 5000, 128);
        SecretKey key = factory.generateSecret(spec);
        SecretKey aesKey = new SecretKeySpec(key.getEncoded(), StringDecoder.decode(""));
        return aesKey;
    }

    /**
     * Shifts the bits in a byte[] in place.  The params
     * determine which direction and how far to shift.   A negative value
     * will shift each byte to the left. A positive number to the right.
     *
     * @param data byte[] to shift
     * @param shift number of bits to shift
     * @return <code>data</code> to allow nesting
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        if (data == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte)(data[i] << (-shift));
            } else {
                data[i] = (byte)(data[i] >> shift);
            }
        }
        return data;
    }

    /**
     * Takes a byte pair and applies an XOR operation on each value at the
     * same offset. The arrays must be the same size.
     *
     * @param data1 a byte[]
     * @param data2 a byte[]
     * @return a byte[] with the XOR result
     */
    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        if (data1 == null || data2 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (data1.length != data2.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        byte[] result = new byte[data1.length];
        for (int i = 0; i < data1.length; i++) {
            result[i] = (byte) (data1[i] ^ data2[i]);
        }
        return result;
    }

    /**
     * Mixes the three inputs into a single value using
     * XOR and shift operations.  Note that <code>part1</code> is shifted in place.
     *
     * @param part1 secret component
     * @param part2 secret component
     * @param part3 secret component
     * @return the mixed key material
     */
    public static byte[] mixKeyMaterial(byte[] part1, byte[] part2, byte[] part3) {
        byte[] result = shiftBytes(part1, -4);
        result = xorBytes(result, part2);
        result = shiftBytes(result, 6);
        result = xorBytes(result,  part3);
        return result;
    }

}
