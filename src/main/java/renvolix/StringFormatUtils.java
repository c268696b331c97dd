package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Arrays;
import java.util.Locale;

public final class StringFormatUtils {
    public static final double formatDouble(double value, int digits) {
        String pattern = StringDecoder.decode("") + digits + "";
        String formatted = String.format(Locale.US, pattern, Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        czw.c(formatted, StringDecoder.decode(""));
        double result = Double.parseDouble(formatted);
        return result;
    }

    public static final String appendSize(String text, int width, int height) {
        czw.e(text, StringDecoder.decode(""));
        if (width > 0 && height > 0 && !dcg.c((CharSequence)text, (CharSequence)StringDecoder.decode(""), true)) {
            if (dcg.c((CharSequence)text, (CharSequence)StringDecoder.decode(""), false, 2, (Object)null)) {
                return text + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("");
            } else {
                return text + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("");
            }
        } else {
            return text;
        }
    }


    public static final boolean containsMarker(String text) {
        return text != null && dcg.c((CharSequence)text, (CharSequence)StringDecoder.decode(""), true);
    }

    public static final boolean isMarked(String text) {
        boolean result = text != null && dcg.c((CharSequence)text, (CharSequence)StringDecoder.decode(""), true) || text != null && dcg.c((CharSequence)text, (CharSequence)StringDecoder.decode(""), true);
        return result;
    }

}
