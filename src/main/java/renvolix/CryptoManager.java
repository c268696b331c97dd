package renvolix;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The reporting SDK's crypto entry: random hex keys and tokens, the cipher for each use
 * (symmetric for tokens and report data, public key for the config key), the key derived from
 * the stored key parts, and the hex digest that trusted hosts are compared by.
 */
public class CryptoManager {

    public enum CryptoType {
        RANDOM, TOKEN, KEY_GEN, CIPHER
    }

    private static final CryptoManager instance = new CryptoManager();

    private final CryptoProvider symmetricCipher = new SymmetricCipher();
    private final CryptoProvider publicKeyCipher = new PublicKeyCipher();

    public static CryptoManager getInstance() {
        return instance;
    }

    /** A new random 16-byte value as hex. */
    public String generate(CryptoType type) {
        return HexUtil.randomHex(16);
    }

    public CryptoProvider getCipher(CryptoType type) {
        if (type == CryptoType.CIPHER) {
            return publicKeyCipher;
        }
        return symmetricCipher;
    }

    public byte[] toBytes(String hex) {
        return HexUtil.fromHex(hex);
    }

    /** The 128-bit key derived (PBKDF2) from the combined key parts with the salt, as hex. */
    public String combine(char[] parts, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(parts, salt, 10000, 128);
            return HexUtil.toHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            Logger2.error("CryptoManager", "key derivation failed: " + e.getMessage());
            return "";
        }
    }

    /** The SHA-256 digest of the text as hex. */
    public String encrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexUtil.toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            Logger2.error("CryptoManager", "digest failed: " + e.getMessage());
            return "";
        }
    }
}
