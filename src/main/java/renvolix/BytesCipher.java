/*
 * Declares paired encrypt and decrypt operations, each taking and returning a byte array.
 */
package renvolix;

public interface BytesCipher {

    byte[] encrypt(byte[] s);

    byte[] decrypt(byte[] s);
}
