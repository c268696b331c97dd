package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class DateUtils2 {
    private static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal() {
        protected Map<String, SimpleDateFormat> createMap() {
            return (Map)(new HashMap());
        }

        @Override
        public Object initialValue() {
            return this.createMap();
        }
    };
    private static final String[] patterns;
    private static final int[] ints;
    private static final String[] labels;
    public static final String DEFAULT_PATTERN;
    public static final DateUtils2.Companion Companion = new DateUtils2.Companion((DefaultConstructorMarker)null);

    public static final String formatDate(long millis, String pattern) {
        return Companion.formatDate(millis, pattern);
    }

    public static final String formatDate(long millis, DateFormat dateFormat) {
        return Companion.formatDate(millis, dateFormat);
    }

    public static final ThreadLocal getFormatCache() {
        return formatCache;
    }

    static {
        String[] patternValues = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        patterns = patternValues;
        int[] intValues = new int[]{};
        ints = intValues;
        String[] labelValues = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        labels = labelValues;
        DEFAULT_PATTERN = StringDecoder.decode("");
    }

    public static final class Companion {

        public static String formatDate$default(Companion companion, long millis, DateFormat dateFormat, int mask, Object marker) {
            return companion.formatDate(millis, (mask & 2) != 0 ? (DateFormat) companion.getDefaultFormat() : dateFormat);
        }

        private final SimpleDateFormat getDefaultFormat() {
            return this.getDateFormat(StringDecoder.decode(""));
        }

        private final long getStartOfToday() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(13, 0);
            calendar.set(12, 0);
            calendar.set(14, 0);
            return calendar.getTimeInMillis();
        }

        public final String formatDate(long millis, String pattern) {
            Intrinsics.checkNotNullParameter(pattern, StringDecoder.decode(""));
            return this.formatDate(millis, (DateFormat)this.getDateFormat(pattern));
        }

        public final String formatDate(long millis, DateFormat dateFormat) {
            Intrinsics.checkNotNullParameter(dateFormat, StringDecoder.decode(""));
            Date date = new Date(millis);
            String formatted = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, StringDecoder.decode(""));
            return formatted;
        }

        public final SimpleDateFormat getDateFormat(String pattern) {
            Intrinsics.checkNotNullParameter(pattern, StringDecoder.decode(""));
            Object cached = DateUtils2.getFormatCache().get();
            Intrinsics.checkNotNullExpressionValue(cached, StringDecoder.decode(""));
            Map map = TypeIntrinsics.asMutableMap((Map)cached);
            SimpleDateFormat format = (SimpleDateFormat)map.get(pattern);
            if (format == null) {
                format = new SimpleDateFormat(pattern);
                map.put(pattern, format);
            }

            return format;
        }

        public final boolean isToday(long time) {
            long startTime = this.getStartOfToday();
            return time >= startTime && time < startTime + (long)86400000;
        }

        public final String formatDuration(long duration) {
            int sec = (int)(duration / (float)1000000);
            int s = sec % 60;
            int m = sec / 60 % 60;
            int h = sec / 3600;
            return h > 0
                    ? Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus("",
                    h < 10 ? (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(h))
                    : (Object) Integer.valueOf(h)),
                    m < 10 ? (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(m))
                    : (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(m))),
                    s < 10 ? (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(s))
                    : (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(s)))
                    : Intrinsics.stringPlus(Intrinsics.stringPlus("",
                    m < 10 ? (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(m))
                    : (Object) Integer.valueOf(m)),
                    s < 10 ? (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(s))
                    : (Object) Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(s)));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
