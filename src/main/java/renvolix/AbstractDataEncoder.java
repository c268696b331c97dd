/*
 * Groups static helpers with no instance state: DES encryption and Base64 text, push host choice,
 * range clamping and random picks, wrappers over Kotlin coroutine intrinsics, Matrix2D to Android
 * Matrix conversion, and per-activity ActivityLayoutListener attachment. The two layout methods
 * share ActivityLayoutListener.cache, keyed by activity hash code, and each listener's attached
 * flag, so register and unregister pair up per activity.
 */
package renvolix;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.LocaleList;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garrilia.story.bean.Matrix2D;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AbstractDataEncoder {

    public static final TypedHolder removedTaskToken = new TypedHolder("REMOVED_TASK", 23);
    public static final TypedHolder closedEmptyToken = new TypedHolder("CLOSED_EMPTY", 23);

    public static byte[] desEncrypt(String content, String str) {
        // DESKeySpec uses the key string's first 8 bytes and rejects shorter keys, so a 5-byte key
        // ends in null rather than an exception. Mode 1 is Cipher.ENCRYPT_MODE, and both strings
        // become bytes in the platform default charset.
        try {
            SecureRandom secureRandom = new SecureRandom();
            SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(str.getBytes()));
            Cipher instance = Cipher.getInstance("DES");
            instance.init(1, generateSecret, secureRandom);
            return instance.doFinal(content.getBytes());
        } catch (Throwable unused) {
            return null;
        }
    }

    public static String pushHost() {
        // currentTimeMillis % 2 + 1 is 1 or 2, so calls spread between keys push_host1 and
        // push_host2. Analytics2's default host is returned when the key is missing.
        String property = AppUtils.getAssetProperty("push_global.prop", "push_host" + (int) (System.currentTimeMillis() % 2 + 1), Analytics2.getInstance().getDefaultHost());
        Analytics2.getInstance().getDefaultHost();
        Analytics2.getInstance().getClass();
        return property;
    }

    /**
     * Clamps into 0..max: value 5 with max 3 gives 3, and -1 gives 0. A NaN value passes through
     * because both comparisons are false. A negative max is reported through Logger2 and, if that
     * returns, yields 0.
     */
    public static float clampFloat(float value, float max) {
        // a NaN maximum is not treated as an empty range
        if (!(0.0f > max)) {
            if (value < 0.0f) {
                return 0.0f;
            }
            return value > max ? max : value;
        }
        Logger2.throwIllegalArgument("Cannot coerce value to an empty range: maximum " + max + " is less than minimum 0.0.");
        return 0.0f;
    }

    /**
     * Integer form of clampFloat: 7 with max 4 gives 4; a negative max is logged and 0 returned.
     */
    public static int clampInt(int value, int max) {
        if (max >= 0) {
            if (value < 0) {
                return 0;
            }
            return value > max ? max : value;
        }
        Logger2.log(CacheKeys2.formatWithInt(max, "Cannot coerce value to an empty range: maximum ", " is less than minimum 0."));
        return 0;
    }

    /**
     * Bounds are ±4611686018427387903, so Long.MAX_VALUE comes back as 4611686018427387903.
     */
    public static long clampLong(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return value > 4611686018427387903L ? 4611686018427387903L : value;
    }

    /**
     * 12 in 1..10 gives 10 and 0 gives 1; an empty range such as 5..1 throws.
     */
    public static long coerceLong(long value, kotlin.ranges.LongRange range) {
        long end = range.getLast();
        long start = range.getFirst();
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return value < Long.valueOf(start).longValue() ? Long.valueOf(start).longValue() : value > Long.valueOf(end).longValue() ? Long.valueOf(end).longValue() : value;
    }

    /**
     * The coroutine is created but not started, and not wrapped by the context's interceptor.
     */
    public static Continuation createCoroutine(BinaryCallback binaryCallback, Continuation receiver, Continuation completion) {
        binaryCallback.getClass();
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(binaryCallback, receiver, completion);
    }

    public static String base64Encode(byte[] bytes) {
        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; any exception gives an empty
        // string.
        try {
            return new String(Base64.encode(bytes, 2));
        } catch (Exception unused) {
            return "";
        }
    }

    public static String currentLanguage() {
        Locale.getDefault();
        // First entry of the user's locale list, e.g. "en" for English (United States).
        return LocaleList.getDefault().get(0).getLanguage();
    }

    public static final Matrix toMatrix(Matrix2D matrix2D) {
        // Puts a, c, x and b, d, y in the first two rows of Android's row-major 3×3 matrix: a and
        // d are the scales, c and b the skews, x and y the translation, and the 0,0,1 row keeps it
        // affine.
        float[] values = {matrix2D.getA(), matrix2D.getC(), matrix2D.getX(), matrix2D.getB(), matrix2D.getD(), matrix2D.getY(), 0.0f, 0.0f, 1.0f};
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    public static final PointF scaleOf(Matrix2D matrix2D) {
        // Each axis scale is a column length: x from (a, b), y from (c, d). A 90° turn at scale 2
        // (a=0, b=2, c=-2, d=0) gives (2, 2).
        return new PointF((float) Math.sqrt((matrix2D.getA() * matrix2D.getA()) + (matrix2D.getB() * matrix2D.getB())), (float) Math.sqrt((matrix2D.getD() * matrix2D.getD()) + (matrix2D.getC() * matrix2D.getC())));
    }

    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationBase;
        continuation.getClass();
        // Only a ContinuationImpl can supply an intercepted continuation; anything else, or a null
        // result, returns the input.
        if (continuation instanceof ContinuationImpl) {
            continuationBase = (ContinuationImpl) continuation;
        } else {
            continuationBase = null;
        }
        if (continuationBase != null) {
            Continuation<Object> interceptedContinuation = continuationBase.intercepted();
            if (interceptedContinuation != null) {
                return interceptedContinuation;
            }
        }
        return continuation;
    }

    public static final PointF transformPoint(Matrix2D matrix2D, float x, float y) {
        // x' = a·x + c·y + x-translation and y' = b·x + d·y + y-translation; with unit scale and
        // translation (5, 0), point (1, 1) maps to (6, 1).
        return new PointF((matrix2D.getA() * x) + (matrix2D.getC() * y) + (matrix2D.getX() * 1), (x * matrix2D.getB()) + (y * matrix2D.getD()) + (matrix2D.getY() * 1));
    }

    public static String interleave(String str, String str2) {
        // str must be as long as str2 or one longer, and characters alternate starting with str,
        // e.g. "ace" and "bd" give "abcde". Other lengths are logged and give null.
        if (str.length() - str2.length() >= 0 && str.length() - str2.length() <= 1) {
            StringBuilder builder = new StringBuilder(str.length() + str2.length());
            for (int index = 0; index < str.length(); index++) {
                builder.append(str.charAt(index));
                if (str2.length() > index) {
                    builder.append(str2.charAt(index));
                }
            }
            return builder.toString();
        }
        Logger2.log("Invalid input received");
        return null;
    }

    public static int nextRandom(kotlin.ranges.IntRange range) {
        kotlin.random.Random randomSource = kotlin.random.Random.Default;
        range.getClass();
        try {
            kotlin.random.Random randomSource2 = kotlin.random.Random.Default;
            range.getClass();
            if (range.isEmpty()) {
                LogUtil2.log(range, "Cannot get random in empty range: ");
                return 0;
            }
            int end = range.getLast();
            int start = range.getFirst();
            // Uniform over first..last inclusive. nextInt's bound is exclusive, so end+1 is used
            // unless end is Integer.MAX_VALUE; then the range is shifted down one and back up.
            // Only the full int range uses plain nextInt().
            return end < Integer.MAX_VALUE ? randomSource2.nextInt(start, end + 1) : start > Integer.MIN_VALUE ? randomSource2.nextInt(start - 1, end) + 1 : randomSource2.nextInt();
        } catch (IllegalArgumentException e) {
            throw new java.util.NoSuchElementException(e.getMessage());
        }
    }

    public static void registerLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap map = ActivityLayoutListener.cache;
        HashMap map2 = null;
        if (!ExceptionGuard.crashingObjects.contains(ActivityLayoutListener.class)) {
            try {
                map2 = ActivityLayoutListener.cache;
            } catch (Throwable error) {
                ExceptionGuard.handleThrowable(ActivityLayoutListener.class, error);
            }
        }
        Integer valueOf = Integer.valueOf(hashCode);
        Object obj = map2.get(valueOf);
        if (obj == null) {
            obj = new ActivityLayoutListener(activity);
            map2.put(valueOf, obj);
        }
        ActivityLayoutListener listener = (ActivityLayoutListener) obj;
        Set ignored = ExceptionGuard.crashingObjects;
        // While crashingObjects lists the class or this listener, attaching is skipped; errors
        // inside go to ExceptionGuard.handleThrowable.
        if (!ignored.contains(ActivityLayoutListener.class)) {
            try {
                if (!ignored.contains(listener)) {
                    try {
                        // getAndSet(true) lets only the first call since creation add the layout
                        // listener and schedule a check. The flag stays set even without a root
                        // view or live observer, so later calls do not retry.
                        if (!listener.attached.getAndSet(true)) {
                            View rootView = CoroutineLauncher.getRootView((Activity) listener.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                                    listener.scheduleCheck();
                                }
                            }
                        }
                    } catch (Throwable error) {
                        ExceptionGuard.handleThrowable(listener, error);
                    }
                }
            } catch (Throwable error) {
                ExceptionGuard.handleThrowable(ActivityLayoutListener.class, error);
            }
        }
    }

    public static kotlin.ranges.IntProgression stepOf(kotlin.ranges.IntRange range, int step) {
        range.getClass();
        // Keeps the range's direction: 1..10 with step 3 gives 1, 4, 7, 10, and a descending range
        // uses -3.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(step) + ".");
        }
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), range.getStep() > 0 ? step : -step);
    }

    public static void unregisterLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap map = ActivityLayoutListener.cache;
        HashMap map2 = null;
        if (!ExceptionGuard.crashingObjects.contains(ActivityLayoutListener.class)) {
            try {
                map2 = ActivityLayoutListener.cache;
            } catch (Throwable error) {
                ExceptionGuard.handleThrowable(ActivityLayoutListener.class, error);
            }
        }
        // Removing the entry first means a later registerLayoutListener builds a fresh listener.
        ActivityLayoutListener listener = (ActivityLayoutListener) map2.remove(Integer.valueOf(hashCode));
        if (listener != null) {
            Set ignored = ExceptionGuard.crashingObjects;
            if (!ignored.contains(ActivityLayoutListener.class)) {
                try {
                    if (!ignored.contains(listener)) {
                        try {
                            if (listener.attached.getAndSet(false)) {
                                View rootView = CoroutineLauncher.getRootView((Activity) listener.activityRef.get());
                                if (rootView != null) {
                                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener);
                                    }
                                }
                            }
                        } catch (Throwable error) {
                            ExceptionGuard.handleThrowable(listener, error);
                        }
                    }
                } catch (Throwable error) {
                    ExceptionGuard.handleThrowable(ActivityLayoutListener.class, error);
                }
            }
        }
    }

    public static kotlin.ranges.IntRange rangeTo(int start, int endExclusive) {
        // rangeTo(0, 5) is 0..4. An endExclusive of Integer.MIN_VALUE gives the empty range, since
        // endExclusive - 1 would wrap to MAX_VALUE.
        return endExclusive <= Integer.MIN_VALUE ? kotlin.ranges.IntRange.Companion.getEMPTY() : new kotlin.ranges.IntRange(start, endExclusive - 1);
    }

    public static final void readMatrix(Matrix matrix, float[] values, Matrix2D matrix2D) {
        // values is caller-supplied scratch of at least 9 entries and is overwritten; the
        // perspective row is dropped.
        matrix.getValues(values);
        matrix2D.setA(values[0]);
        matrix2D.setC(values[1]);
        matrix2D.setX(values[2]);
        matrix2D.setB(values[3]);
        matrix2D.setD(values[4]);
        matrix2D.setY(values[5]);
    }

    public static Object invokeWithContext(BinaryCallback binaryCallback, Object obj, Continuation continuation) {
        binaryCallback.getClass();
        continuation.getClass();
        return kotlin.coroutines.intrinsics.IntrinsicsKt.wrapWithContinuationImpl(binaryCallback, obj, continuation);
    }
}
