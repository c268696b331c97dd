package renvolix;

import java.nio.charset.Charset;

import com.garrilia.story.android.StringDecoder;

public class CharsetUtil {
    @Deprecated
    public static final Charset charsetOne = Charset.forName(StringDecoder.decode(""));
    @Deprecated
    public static final Charset charsetTwo = Charset.forName(StringDecoder.decode(""));
    @Deprecated
    public static final Charset charsetThree = Charset.forName(StringDecoder.decode(""));
    @Deprecated
    public static final Charset charsetFour = Charset.forName(StringDecoder.decode(""));
    @Deprecated
    public static final Charset charsetFive = Charset.forName(StringDecoder.decode(""));
    @Deprecated
    public static final Charset charsetSix = Charset.forName(StringDecoder.decode(""));

    public static Charset forName(String name) {
        return name == null ? Charset.defaultCharset() : Charset.forName(name);
    }

    public static Charset orDefault(Charset cs) {
        return cs == null ? Charset.defaultCharset() : cs;
    }
}
