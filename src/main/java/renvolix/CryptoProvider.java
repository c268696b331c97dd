package renvolix;

/**
 * 加密工具
 */

public interface CryptoProvider {


    String decrypt(String keyBase16, String encoded);


    String encrypt(String keyBase16, byte[] src);


    String encryptText(String keyBase16, String text);
}
