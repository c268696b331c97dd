package renvolix;

import com.garrilia.story.android.StringDecoder;

public class StringKeys {
    public static String keyScale = StringDecoder.decode("");
    public static String keyAlpha = StringDecoder.decode("");
    public static String keyGlow = StringDecoder.decode("");
    public static String keyOffset = StringDecoder.decode("");
    public static String keyTint = StringDecoder.decode("");
    public static String keyStrength = StringDecoder.decode("");
    public static int levelHigh = 3;
    public static int levelMid = 2;
    public static int levelLow = 1;
}
