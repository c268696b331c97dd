/*
 * Static helpers that do not depend on each other, apart from asSegment and isEmptyMarker, which
 * both compare against CLOSED_MARKER by reference. loadPackageInfo joins a stored download record
 * with the installed package's PackageInfo and triggers an app action. Other helpers build JVM
 * type descriptors, escape a ByteString into a C-style literal, fill flow factory defaults from a
 * bit mask, unwrap completed-exception results and convert dp to pixels.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Pair;

import com.google.protobuf.ByteString;

import java.io.IOException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.Segment;

public abstract class CommonUtils4 {
    /**
     * Each marker is its own instance, so code must compare them with == rather than by content.
     */
    public static final TypedHolder NULL_VALUE = new TypedHolder("NULL", 23);
    public static final TypedHolder UNINITIALIZED_VALUE = new TypedHolder("UNINITIALIZED", 23);
    /** What a segment lookup holds once the list is closed. */
    public static final TypedHolder CLOSED_MARKER = new TypedHolder("CLOSED", 23);

    /**
     * Exceptions from loadInfo propagate; any later one, such as a package that is not
     * installed, makes the method return null.
     */
    public static Pair loadPackageInfo(Context context, String str) {
        // If the record is null, the field reads inside the try throw NullPointerException, and
        // the method returns null.
        DownloadInfo2 lApkConfig = DownloadStore.loadInfo(context, str);
        try {
            // Flags 0 asks only for basic package fields. A package that is not installed throws
            // NameNotFoundException, which leads to a null return.
            PackageInfo pi = context.getPackageManager().getPackageInfo(str, 0);
            String signature = DownloadStore.computeSignature(lApkConfig);
            ApkInfo apkInfo = new ApkInfo(signature, str, lApkConfig.status, lApkConfig.url, lApkConfig.errorCode, lApkConfig.packageName, lApkConfig.title, lApkConfig.retryCount, lApkConfig.description, lApkConfig.mimeType, lApkConfig.extras, lApkConfig.referer, lApkConfig.filePath, lApkConfig.signature, lApkConfig.notes, lApkConfig.checksum, lApkConfig.downloadDir, lApkConfig.cookie, lApkConfig.userAgent, lApkConfig.contentType, lApkConfig.createTime, pi);
            // Runs before the pair is returned; if it throws, the caught exception makes the
            // method return null even though the ApkInfo was built.
            AppContainer.instance.launchAction(context, apkInfo);
            return new Pair<>(apkInfo, lApkConfig);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends a JVM field descriptor: one '[' for each array dimension, a single letter for a
     * primitive, otherwise 'L', the binary name with dots turned into slashes, and ';'. For
     * example, int[][] gives "[[I" and String[] gives "[Ljava/lang/String;". Nested classes keep
     * the '$' from getName.
     */
    public static final void appendTypeDescriptor(StringBuilder sb, Class cls) throws IOException {
        while (cls.isArray()) {
            sb.append("[");
            cls = cls.getComponentType();
        }
        if (cls.equals(Void.TYPE)) {
            sb.append("V");
        } else if (cls.equals(Integer.TYPE)) {
            sb.append("I");
        } else if (cls.equals(Long.TYPE)) {
            sb.append("J");
        } else if (cls.equals(Short.TYPE)) {
            sb.append("S");
        } else if (cls.equals(Byte.TYPE)) {
            sb.append("B");
        } else if (cls.equals(Boolean.TYPE)) {
            sb.append("Z");
        } else if (cls.equals(Character.TYPE)) {
            sb.append("C");
        } else if (cls.equals(Float.TYPE)) {
            sb.append("F");
        } else if (cls.equals(Double.TYPE)) {
            sb.append("D");
        } else {
            sb.append("L");
            String name = cls.getName();
            sb.append((CharSequence) name.replace('.', '/'));
            sb.append(";");
        }
    }

    /**
     * Escapes a ByteString into printable ASCII. Quote, apostrophe and backslash are
     * backslash-escaped, and bytes 7 to 13 use their letter escapes. Every other byte outside 32
     * to 126 becomes a backslash and three octal digits. The StringBuilder starts at the byte
     * count and grows when escapes are longer.
     */
    public static String escapeBytes(ByteString byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte byteAt = byteString.byteAt(i);
            if (byteAt == 34) {
                sb.append("\\\"");
            } else if (byteAt == 39) {
                sb.append("\\'");
            } else if (byteAt == 92) {
                sb.append("\\\\");
            } else if (byteAt != 7) {
                if (byteAt == 8) {
                    sb.append("\\b");
                } else if (byteAt != 9) {
                    if (byteAt == 10) {
                        sb.append("\\n");
                    } else if (byteAt == 11) {
                        sb.append("\\v");
                    } else if (byteAt == 12) {
                        sb.append("\\f");
                    } else if (byteAt != 13) {
                        // A negative byte (128 to 255 unsigned) is below 32, so it lands here too.
                        // Masking after >>> strips the sign extension: 0x80 is -128, which gives
                        // digits 2, 0, 0, written as "\200", and 127 gives "\177".
                        if (byteAt < 32 || byteAt > 126) {
                            sb.append('\\');
                            sb.append((char) (((byteAt >>> 6) & 3) + 48));
                            sb.append((char) (((byteAt >>> 3) & 7) + 48));
                            sb.append((char) ((byteAt & 7) + 48));
                        } else {
                            sb.append((char) byteAt);
                        }
                    } else {
                        sb.append("\\r");
                    }
                } else {
                    sb.append("\\t");
                }
            } else {
                sb.append("\\a");
            }
        }
        return sb.toString();
    }

    /**
     * Each set bit of i2 replaces one argument with a default: bit 1 swaps in
     * EmptyCoroutineContext, bit 2 swaps in capacity -3, and bit 4 swaps in
     * BufferOverflow.SUSPEND. For example, i2 = 6 keeps the given context and uses -3 and SUSPEND.
     */
    public static ValueFlow collectWithDefaults(ResourceFactory resourceFactory, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        return resourceFactory.createFactory((i2 & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (i2 & 2) != 0 ? -3 : i, (i2 & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    /**
     * The closed marker is handed to Logger2.throwIllegalState; any other value, null
     * included, is cast to Segment.
     */
    public static final Segment asSegment(Object obj) {
        // The null return is reached only if throwIllegalState returns normally. A value that is
        // neither the marker nor a Segment throws ClassCastException at the cast below.
        if (obj == CLOSED_MARKER) {
            Logger2.throwIllegalState("Does not contain segment");
            return null;
        }
        return (Segment) obj;
    }

    /**
     * True only for the CLOSED_MARKER instance itself; the other markers and null give false.
     */
    public static final boolean isEmptyMarker(Object obj) {
        return obj == CLOSED_MARKER;
    }

    /**
     * A CompletedExceptionally becomes AppInitUtils.wrapThrowable of its cause; any other value passes
     * through unchanged.
     */
    public static final Object unboxResult(Object obj) {
        return obj instanceof CompletedExceptionally ? AppInitUtils.wrapThrowable(((CompletedExceptionally) obj).cause) : obj;
    }

    public static int dpToPx(Activity activity, int i) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results. For
        // example, density 2.75 and 10 dp give 27.5 + 0.5, which is 28. Negative dp truncate
        // toward zero instead: -10 dp gives -27.
        return (int) ((activity.getResources().getDisplayMetrics().density * i) + 0.5f);
    }

    public static int screenHeightPx(Activity activity) {
        // Uses the configuration's screen height in dp and converts it back to pixels with the
        // same rounding as dpToPx.
        return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
    }
}
