package renvolix;

import okio.ByteString;

public class HexUtils2 {

    public static String toHex(byte[] bytes) {
        String hex = null;
        if (bytes != null) {
            hex = ByteString.of(bytes).hex();
        }
        return hex;
    }
}
