package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class StringConstants {
    public static final String firstKey = StringDecoder.decode(new byte[]{});
    public static final String secondKey = StringDecoder.decode(new byte[]{});
    public static final String thirdKey = StringDecoder.decode(new byte[]{});
}
