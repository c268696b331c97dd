package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class StringFormatUtils {
    public static final double formatDouble(double value, int digits) {
        String pattern = StringDecoder.decode("") + digits + "";
        String formatted = String.format(Locale.US, pattern, Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
        double result = Double.parseDouble(formatted);
        return result;
    }

    public static final String appendSize(String text, int width, int height) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        if (width > 0 && height > 0 && !StringsKt.contains((CharSequence)text, (CharSequence)StringDecoder.decode(""), true)) {
            if (StringsKt.contains((CharSequence)text, (CharSequence)StringDecoder.decode(""), false)) {
                return text + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("");
            } else {
                return text + StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("");
            }
        } else {
            return text;
        }
    }


    public static final boolean containsMarker(String text) {
        return text != null && StringsKt.contains((CharSequence)text, (CharSequence)StringDecoder.decode(""), true);
    }

    public static final boolean isMarked(String text) {
        boolean result = text != null && StringsKt.contains((CharSequence)text, (CharSequence)StringDecoder.decode(""), true) || text != null && StringsKt.contains((CharSequence)text, (CharSequence)StringDecoder.decode(""), true);
        return result;
    }

    public static void logConcat(String label, String value, String tag) {
        BufferUtils.logConcat(label, value, tag);
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String prependAppend(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String appendLong(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /** Logs label + value under tag and returns label2 + value2, the next line to log. */
    public static String logAndConcatFloat(String label, float value, String tag, String label2, float value2) {
        Log.d(tag, label + value);
        return label2 + value2;
    }

    /** Logs label + value under tag and returns label2 + value2, the next line to log. */
    public static String logAndConcatInt(int value, String label, int value2, String tag, String label2) {
        Log.d(tag, label + value);
        return label2 + value2;
    }

    /** prefix + code + the three parts, for a caller to append more to. */
    public static StringBuilder buildMessage(int code, String prefix, String part, String part2, String part3) {
        return new StringBuilder(prefix).append(code).append(part).append(part2).append(part3);
    }

    /** prefix + value, closed by the given char. */
    public static String concatWithChar(char end, String prefix, String value) {
        return prefix + value + end;
    }
}
