/*
 * Cache-key contract: keys feed bytes into a MessageDigest and must define value equality and
 * hashing.
 */
package renvolix;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey3 {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(final Object obj);

    @Override
    int hashCode();
}
