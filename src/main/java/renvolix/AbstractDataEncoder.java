package renvolix;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.LocaleList;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;

import com.adjust.sdk.sig.r3;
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

public abstract class AbstractDataEncoder implements ValueWriter, MessageFieldAccessor {

    public static final TypedHolder removedTaskToken = new TypedHolder("REMOVED_TASK", 23);
    public static final TypedHolder closedEmptyToken = new TypedHolder("CLOSED_EMPTY", 23);

    public static byte[] desEncrypt(String content, String str) {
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
        String property = AppUtils.getAssetProperty("push_global.prop", "push_host" + (int) (System.currentTimeMillis() % 2 + 1), Analytics2.getInstance().getDefaultHost());
        Analytics2.getInstance().getDefaultHost();
        Analytics2.getInstance().getClass();
        return property;
    }

    public static float clampFloat(float value, float max) {
        // a NaN maximum is not treated as an empty range
        if (!(0.0f > max)) {
            if (value < 0.0f) {
                return 0.0f;
            }
            return value > max ? max : value;
        }
        ErrorHelper.throwIllegalArgument("Cannot coerce value to an empty range: maximum ", max, " is less than minimum 0.0.");
        return 0.0f;
    }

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

    public static long clampLong(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return value > 4611686018427387903L ? 4611686018427387903L : value;
    }

    public static long coerceLong(long value, j62 range) {
        long end = range.c;
        long start = range.b;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        return value < Long.valueOf(start).longValue() ? Long.valueOf(start).longValue() : value > Long.valueOf(end).longValue() ? Long.valueOf(end).longValue() : value;
    }

    public static Continuation createCoroutine(BinaryCallback binaryCallback, Continuation receiver, Continuation completion) {
        binaryCallback.getClass();
        if (binaryCallback instanceof pl) {
            return ((pl) binaryCallback).create(receiver, completion);
        }
        oc0 coroutineContext = completion.getContext();
        return coroutineContext == aw0.b ? new DirectCoroutine(binaryCallback, completion, receiver) : new ContextCoroutine(completion, coroutineContext, binaryCallback, receiver);
    }

    public static String base64Encode(byte[] bytes) {
        try {
            return new String(Base64.encode(bytes, 2));
        } catch (Exception unused) {
            return "";
        }
    }

    public static String currentLanguage() {
        Locale.getDefault();
        return LocaleList.getDefault().get(0).getLanguage();
    }

    public static final Matrix toMatrix(Matrix2D matrix2D) {
        float[] values = {matrix2D.getA(), matrix2D.getC(), matrix2D.getX(), matrix2D.getB(), matrix2D.getD(), matrix2D.getY(), 0.0f, 0.0f, 1.0f};
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    public static final PointF scaleOf(Matrix2D matrix2D) {
        return new PointF((float) Math.sqrt((matrix2D.getA() * matrix2D.getA()) + (matrix2D.getB() * matrix2D.getB())), (float) Math.sqrt((matrix2D.getD() * matrix2D.getD()) + (matrix2D.getC() * matrix2D.getC())));
    }

    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationBase;
        continuation.getClass();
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
        return new PointF((matrix2D.getA() * x) + (matrix2D.getC() * y) + (matrix2D.getX() * 1), (x * matrix2D.getB()) + (y * matrix2D.getD()) + (matrix2D.getY() * 1));
    }

    public static String interleave(String str, String str2) {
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

    public static int nextRandom(wu1 range) {
        RandomSource randomSource = RandomSourceBase.source;
        range.getClass();
        try {
            RandomSource randomSource2 = RandomSourceBase.source;
            range.getClass();
            if (range.isEmpty()) {
                LogUtil2.log(range, "Cannot get random in empty range: ");
                return 0;
            }
            int end = range.c;
            int start = range.b;
            return end < Integer.MAX_VALUE ? RandomSourceBase.rangeSource.nextIntRange(start, end + 1) : start > Integer.MIN_VALUE ? RandomSourceBase.rangeSource.nextIntRange(start - 1, end) + 1 : RandomSourceBase.rangeSource.nextInt();
        } catch (IllegalArgumentException e) {
            r3.d(e.getMessage());
            return 0;
        }
    }

    public static void registerLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap map = ActivityLayoutListener.cache;
        HashMap map2 = null;
        if (!ExceptionGuard.ignored.contains(ActivityLayoutListener.class)) {
            try {
                map2 = ActivityLayoutListener.cache;
            } catch (Throwable error) {
                ExceptionGuard.handle(ActivityLayoutListener.class, error);
            }
        }
        Integer valueOf = Integer.valueOf(hashCode);
        Object obj = map2.get(valueOf);
        if (obj == null) {
            obj = new ActivityLayoutListener(activity);
            map2.put(valueOf, obj);
        }
        ActivityLayoutListener listener = (ActivityLayoutListener) obj;
        Set ignored = ExceptionGuard.ignored;
        if (!ignored.contains(ActivityLayoutListener.class)) {
            try {
                if (!ignored.contains(listener)) {
                    try {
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
                        ExceptionGuard.handle(listener, error);
                    }
                }
            } catch (Throwable error) {
                ExceptionGuard.handle(ActivityLayoutListener.class, error);
            }
        }
    }

    public static uu1 stepOf(wu1 range, int step) {
        range.getClass();
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(step) + ".");
        }
        return new uu1(range.b, range.c, range.d > 0 ? step : -step);
    }

    public static void unregisterLayoutListener(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap map = ActivityLayoutListener.cache;
        HashMap map2 = null;
        if (!ExceptionGuard.ignored.contains(ActivityLayoutListener.class)) {
            try {
                map2 = ActivityLayoutListener.cache;
            } catch (Throwable error) {
                ExceptionGuard.handle(ActivityLayoutListener.class, error);
            }
        }
        ActivityLayoutListener listener = (ActivityLayoutListener) map2.remove(Integer.valueOf(hashCode));
        if (listener != null) {
            Set ignored = ExceptionGuard.ignored;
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
                            ExceptionGuard.handle(listener, error);
                        }
                    }
                } catch (Throwable error) {
                    ExceptionGuard.handle(ActivityLayoutListener.class, error);
                }
            }
        }
    }

    public static wu1 rangeTo(int start, int endExclusive) {
        return endExclusive <= Integer.MIN_VALUE ? wu1.e : new wu1(start, endExclusive - 1, 1);
    }

    public static final void readMatrix(Matrix matrix, float[] values, Matrix2D matrix2D) {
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
        oc0 coroutineContext = continuation.getContext();
        pl wrapped = coroutineContext == aw0.b ? new DirectLambda(continuation) : new ContextLambda(coroutineContext, continuation);
        ArityHelper.checkArity(2, binaryCallback);
        return binaryCallback.invoke(obj, wrapped);
    }

    @Override
    public boolean hasField(ElementDescriptor typeMetadata) {
        typeMetadata.getClass();
        return true;
    }

    @Override
    public void setMessageField(ElementDescriptor typeMetadata, int index, Serializer serializer, Object obj) {
        typeMetadata.getClass();
        serializer.getClass();
        checkField(typeMetadata, index);
        writeObject(serializer, obj);
    }

    @Override
    public abstract void writeByte(byte value);

    @Override
    public void writeDouble(double value) {
        throwUnsupported(Double.valueOf(value));
    }

    @Override
    public void writeFloat(float value) {
        throwUnsupported(Float.valueOf(value));
    }

    @Override
    public abstract void writeInt(int value);

    @Override
    public abstract void writeLong(long value);

    @Override
    public abstract void writeShort(short value);

    @Override
    public void writeString(String str) {
        str.getClass();
        throwUnsupported(str);
    }

    public void checkField(ElementDescriptor typeMetadata, int index) {
        typeMetadata.getClass();
    }

    public void throwUnsupported(Object obj) {
        obj.getClass();
        throw new UnsupportedTypeException("Non-serializable " + qb3.a(obj.getClass()) + " is not supported by " + qb3.a(getClass()) + " encoder");
    }

    @Override
    public MessageFieldAccessor getFieldWriter(ElementDescriptor typeMetadata) {
        typeMetadata.getClass();
        return this;
    }

    @Override
    public void clearField(ElementDescriptor typeMetadata) {
        typeMetadata.getClass();
    }

    @Override
    public void setRepeatedShort(ArrayTypeName arrayTypeName, int index, short value) {
        arrayTypeName.getClass();
        checkField(arrayTypeName, index);
        writeShort(value);
    }

    @Override
    public void writeBoolean(boolean value) {
        throwUnsupported(Boolean.valueOf(value));
    }

    @Override
    public void writeChar(char value) {
        throwUnsupported(Character.valueOf(value));
    }

    @Override
    public MessageFieldAccessor getIndexedFieldWriter(ElementDescriptor typeMetadata, int index) {
        typeMetadata.getClass();
        return getFieldWriter(typeMetadata);
    }

    @Override
    public void setRepeatedString(ElementDescriptor typeMetadata, int index, String str) {
        typeMetadata.getClass();
        str.getClass();
        checkField(typeMetadata, index);
        writeString(str);
    }

    @Override
    public void writeObject(Serializer serializer, Object obj) {
        serializer.getClass();
        serializer.serialize(this, obj);
    }

    @Override
    public void addMessageField(ElementDescriptor typeMetadata, int index, Serializer serializer, Object obj) {
        typeMetadata.getClass();
        serializer.getClass();
        checkField(typeMetadata, index);
        if (serializer.getDescriptor().isNullable()) {
            writeObject(serializer, obj);
        } else if (obj == null) {
            flush();
        } else {
            writeObject(serializer, obj);
        }
    }

    @Override
    public ValueWriter getBuilder(ArrayTypeName arrayTypeName, int index) {
        arrayTypeName.getClass();
        checkField(arrayTypeName, index);
        return beginNested(arrayTypeName.getElement(index));
    }

    @Override
    public void writeFieldIndex(ElementDescriptor typeMetadata, int index) {
        typeMetadata.getClass();
        throwUnsupported(Integer.valueOf(index));
    }

    @Override
    public void setRepeatedBoolean(ElementDescriptor typeMetadata, int index, boolean value) {
        typeMetadata.getClass();
        checkField(typeMetadata, index);
        writeBoolean(value);
    }

    @Override
    public void flush() {
        throw new UnsupportedTypeException("'null' is not supported by default");
    }

    @Override
    public void setRepeatedFloat(ElementDescriptor typeMetadata, int index, float value) {
        typeMetadata.getClass();
        checkField(typeMetadata, index);
        writeFloat(value);
    }

    @Override
    public void setRepeatedByte(ArrayTypeName arrayTypeName, int index, byte value) {
        arrayTypeName.getClass();
        checkField(arrayTypeName, index);
        writeByte(value);
    }

    @Override
    public void setRepeatedLong(ElementDescriptor typeMetadata, int index, long value) {
        typeMetadata.getClass();
        checkField(typeMetadata, index);
        writeLong(value);
    }

    @Override
    public void setRepeatedChar(ArrayTypeName arrayTypeName, int index, char value) {
        arrayTypeName.getClass();
        checkField(arrayTypeName, index);
        writeChar(value);
    }

    @Override
    public ValueWriter beginNested(ElementDescriptor typeMetadata) {
        typeMetadata.getClass();
        return this;
    }

    @Override
    public void setRepeatedDouble(ElementDescriptor typeMetadata, int index, double value) {
        typeMetadata.getClass();
        checkField(typeMetadata, index);
        writeDouble(value);
    }

    @Override
    public void swapRepeated(int index, int value, ElementDescriptor typeMetadata) {
        typeMetadata.getClass();
        checkField(typeMetadata, index);
        writeInt(value);
    }
}
