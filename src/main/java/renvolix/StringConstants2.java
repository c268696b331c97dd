package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class StringConstants2 {
    public static final String text;

    static {
        byte[] data = new byte[]{};
        text = StringDecoder.decode(data);
        data = new byte[]{};
        StringDecoder.decode(data);
        data = new byte[]{};
        StringDecoder.decode(data);
    }
}
