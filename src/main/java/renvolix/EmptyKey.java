/*
 * Cache key singleton that adds nothing to a digest, so it leaves any combined key unchanged.
 */
package renvolix;

import java.security.MessageDigest;

public final class EmptyKey
        implements CacheKey3 {
    public static final EmptyKey INSTANCE = new EmptyKey();

    @Override
    public void updateDigest(MessageDigest messageDigest) {

    }

    @Override
    public String toString() {
        return "EmptySignature";
    }


}
