package renvolix;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL buffer and string-building helpers, and debug logs built from parts.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** The buffer in native byte order, viewed as floats. */
    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    /** message, then label, then the value: "draw: glError 1282". */
    public static String concatIntTail(int value, String message, String label) {
        return message + label + value;
    }

    public static String appendToString(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String prependAppend(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder newBuilderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder buildFiveParts(Object value, String label, String label2, Object value2, String label3) {
        return new StringBuilder(label).append(value).append(label2).append(value2).append(label3);
    }

    public static void logConcat(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithPrefix(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logErrorMessage(Throwable e, StringBuilder builder, String tag) {
        Log.e(tag, builder.append(e.getMessage()).toString());
    }
}
