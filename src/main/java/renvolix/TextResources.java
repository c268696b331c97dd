package renvolix;

import com.garrilia.story.android.StringDecoder;

public class TextResources {

    private static final byte[] encodedLongText = {22, 7, 7, -58, -106, 54, 22, 71, -106, -10, -26, -14, 103, -26, 70, -30, 22, -26, 70, 39, -10, -106, 70, -30, 7, 22, 54, -74, 22, 118, 86, -46, 22, 39, 54, -122, -106, 103, 86};
    private static final byte[] encodedShortText = {102, -106, -58, 86, -93, -14, -14};

    public static String longText() {
        return StringDecoder.decode(encodedLongText);
    }

    public static final String shortText() {
        return StringDecoder.decode(encodedShortText);
    }

}
