package renvolix;

public interface Codec {

    String decrypt(String key, String code);

    String encrypt(String key, byte[] buf);

    String sign(String key, String data);
}
