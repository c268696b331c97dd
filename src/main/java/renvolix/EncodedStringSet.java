/*
 * Builds a static set of strings at class load: StringCodec decodes a byte array, the result is
 * split on commas, and each piece is added to SET.
 */
package renvolix;

import com.garrilia.story.android.StringCodec;

import java.util.HashSet;

public abstract class EncodedStringSet {
    public static final HashSet<String> SET;

    static {
        // Runs once, when the class is first initialized; an exception from decoding makes the
        // class fail to initialize.
        String[] encodedData = StringCodec.decode(new byte[]{
                20, 69, -62, 36, 84, -62, 36,
                116, -62, 52, -107, -62, -124, 37,
                -62, 52, -91, -62, 68, -76, -62,
                84, 84, -62, 100, -108, -62, 100,
                37, -62, 68, 84, -62, 116, 37,
                -62, -124, 85, -62, -108, 84, -62,
                -108, 69, -62, -60, 101, 20, -62,
                -60, 69, -62, -60, 85, -62, -44,
                69, -62, -28, -60, -62, 5, -60,
                -62, 5, 69, -62, 37, -12, -62,
                53, -76, -62, 53, -108, -62, 84,
                53, -62, 53, 84, -62, 85, -76,
                -62, 116, 36, -62, -60, 101, -62,
                -60, -108, -62, -108, 53, -62, -28,
                -12, -62, 52, -124
        }).split(",");
        // Sized to the piece count; repeated pieces collapse into one entry, since SET is a
        // HashSet.
        SET = new HashSet<String>(encodedData.length);
        for (String item : encodedData) {
            SET.add(item);
        }
    }
}
