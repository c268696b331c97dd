package renvolix;

import java.util.List;

public abstract class PublicKeyHolder {
    public static final List keyCodes = CommonUtils6.synchronizedEmptyList();
    public static final PublicKeyData publicKey;

    static {
        // DER-encoded public key (placeholder)
        byte[] keyBytes = new byte[0];
        publicKey = new PublicKeyData(keyBytes, (byte) 1);
        keyCodes.add(67253109);
        keyCodes.add(84017781);
        keyCodes.add(67276405);
    }
}
