package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 时间格式化工具。
 */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public final String formatSeconds(long timeUs) {
        kotlin.jvm.internal.StringCompanionObject companion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        String format = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(timeUs / 1000.0f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        return Intrinsics.stringPlus(format, (Object) StringDecoder.decode(""));
    }

    public final String formatSecondsCompact(long timeUs) {
        float f = timeUs / 1000.0f;
        String valueOf = String.valueOf(f);
        try {
            int index = StringsKt.indexOf((CharSequence) valueOf, StringDecoder.decode(""), 0, false);
            if (valueOf.length() > index + 2) {
                valueOf = valueOf.substring(0, index + 2);
                Intrinsics.checkNotNullExpressionValue(valueOf, StringDecoder.decode(""));
            }
            return Intrinsics.stringPlus(valueOf, (Object) StringDecoder.decode(""));
        } catch (Exception e) {
            kotlin.jvm.internal.StringCompanionObject companion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            String format = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
            return Intrinsics.stringPlus(format, (Object) StringDecoder.decode(""));
        }
    }
}
