/*
 * Hashes a byte array with a MessageDigest whose algorithm name is decoded at run time. It returns
 * the digest as lowercase hex text.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.security.MessageDigest;

public class DigestUtils {
  /**
   * Returns null when the algorithm is unavailable or any step throws.
   */
  public static String computeDigest(byte[] data) {
    try {
      MessageDigest ma = MessageDigest.getInstance(StringDecoder.decode("PTZc"));
      ma.update(data);
      byte digest[] = ma.digest();
      return toHexString(digest);
    } catch (Exception e) {

    }
    return null;
  }

  public static String toHexString(byte[] digest) {
    StringBuffer buf = new StringBuffer();
    int d;
    for (int i = 0; i < digest.length; i++) {
      // Java bytes are signed, so -1 becomes 255 here and prints as ff. A value below 16, such as
      // 10, gets the decoded padding string before its single digit a.
      d = digest[i];
      if (d < 0) {
        d += 256;
      }
      if (d < 16) {
        buf.append(StringDecoder.decode("QA=="));
      }
      buf.append(Integer.toHexString(d));
    }
    return buf.toString();
  }
}
