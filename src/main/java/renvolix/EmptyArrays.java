package renvolix;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSource;
import okio.ByteString;

/** Shared values and helpers of the app's HTTP client code: empty arrays, timeouts, lists, BOMs. */
public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final byte[] EMPTY_BYTE_ARRAY = EMPTY_BYTES;

    /** The client's name in its thread names ("OkHttp TaskRunner"). */
    public static final String NAME_SUFFIX = "OkHttp";

    private static final ByteString BOM_UTF_8 = ByteString.decodeHex("efbbbf");
    private static final ByteString BOM_UTF_16_BE = ByteString.decodeHex("feff");
    private static final ByteString BOM_UTF_32_LE = ByteString.decodeHex("fffe0000");
    private static final ByteString BOM_UTF_16_LE = ByteString.decodeHex("fffe");
    private static final ByteString BOM_UTF_32_BE = ByteString.decodeHex("0000feff");

    private EmptyArrays() {
    }

    /** The timeout in milliseconds; negative, too large, or non-zero but under 1 ms is refused. */
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }

    public static int durationMillis(long duration, TimeUnit unit) {
        return checkDuration(duration, unit);
    }

    /** An unmodifiable copy of the items. */
    public static List toList(Object[] items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static List toImmutableList(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** True when some entry of first equals, by the comparator, some entry of second. */
    public static boolean hasIntersection(String[] first, String[] second, Comparator comparator) {
        if (first.length == 0 || second == null || second.length == 0) {
            return false;
        }
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Reads a 24-bit big-endian number. */
    public static int readMedium(BufferedSource source) throws IOException {
        return ((source.readByte() & 255) << 16) | ((source.readByte() & 255) << 8) | (source.readByte() & 255);
    }

    /** Skips a byte-order mark at the start of the source and answers its charset, else the given one. */
    public static Charset resolveCharset(BufferedSource source, Charset fallback) throws IOException {
        if (source.rangeEquals(0L, BOM_UTF_8)) {
            source.skip(BOM_UTF_8.size());
            return Charset.forName("UTF-8");
        }
        if (source.rangeEquals(0L, BOM_UTF_16_BE)) {
            source.skip(BOM_UTF_16_BE.size());
            return Charset.forName("UTF-16BE");
        }
        if (source.rangeEquals(0L, BOM_UTF_32_LE)) {
            source.skip(BOM_UTF_32_LE.size());
            return Charset.forName("UTF-32LE");
        }
        if (source.rangeEquals(0L, BOM_UTF_16_LE)) {
            source.skip(BOM_UTF_16_LE.size());
            return Charset.forName("UTF-16LE");
        }
        if (source.rangeEquals(0L, BOM_UTF_32_BE)) {
            source.skip(BOM_UTF_32_BE.size());
            return Charset.forName("UTF-32BE");
        }
        return fallback;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
