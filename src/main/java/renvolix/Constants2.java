package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class Constants2 {

    public static boolean enabled = true;
    public static boolean flagB;
    public static final String decodedStringA = StringDecoder.decode(new byte[]{});
    public static final String decodedStringB = StringDecoder.decode(new byte[]{});
}
