/*
 * Gathers static helpers that build a message and throw, plus callback methods whose behaviour
 * depends on kind. The checked RemoteException and FileNotFoundException leave undeclared through
 * sneakyThrow, so callers need no throws clause. accept always throws, onDone does nothing, and
 * matches compares five ints.
 */
package renvolix;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;


/**
 * One object serving many callback interfaces, with kind selecting the behaviour in matches and
 * apply. The static helpers build a message by appending their arguments without separators, and
 * they always throw.
 */
public final class ErrorHandler implements java.util.function.Consumer, PixelRegionCheck, GenericCallbacks.Callback {
    /**
     * Only the value 2 is checked, in matches, where it makes every call return false.
     */
    public final int kind;

    public ErrorHandler(int i) {
        this.kind = i;
    }

    public static void throwRemoteException() {
        // The throw is caught at once so that sneakyThrow can rethrow the checked RemoteException
        // from a method with no throws clause.
        try {
            throw new RemoteException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgumentWithFloat(float f, String str) {
        // A null str makes the StringBuilder constructor throw NullPointerException before the
        // intended exception, and the same holds for every helper built on new StringBuilder(str).
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }

    public static void throwIllegalArgumentWithInt(int i, Object obj, String str) {
        // The int goes first, then obj: (3, "x", "bad ") gives "bad 3x".
        String str2 = new StringBuilder(str).append(i).append(obj).toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwIllegalState(Object obj) {
        // obj.toString() is called directly, so a null obj yields NullPointerException instead.
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIOException(Object obj, Object obj2) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(obj2);
        throw new IOException(sb.toString());
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwFileNotFound(String str) {
        try {
            throw new FileNotFoundException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalStateWithDetails(String str, Object arg1, Object arg2, Object arg3, Object arg4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(arg1);
        sb.append(arg2);
        sb.append(arg3);
        sb.append(arg4);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeWithDetails(String str, Object arg1, Object arg2, Object arg3, Object arg4, Throwable th) {
        String str2 = new StringBuilder(str).append(arg1).append(arg2).append(arg3).append(arg4).toString();
        throw new RuntimeException(str2, th);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    /**
     * Appends to the caller's builder, so that builder still holds the full message after the
     * throw.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object a1, Object a2, Object a3) {
        sb.append(a1);
        sb.append(a2);
        sb.append(a3);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwIllegalStateNoMessage() {
        throw new IllegalStateException();
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIOExceptionTo(String a1, Object a2, Object a3) throws IOException {
        // Unlike the other helpers, this one puts " to " between the second and third parts:
        // ("cannot move ", a, b) gives "cannot move a to b".
        throw new IOException(new StringBuilder(a1).append(a2).append(" to ").append(a3).toString());
    }

    public static void throwRuntimeWithMessage(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIllegalStateWithDetail(String str, Object a1, Object a2) {
        throw new IllegalStateException(new StringBuilder(str).append(a1).append(a2).toString());
    }

    public static void throwIllegalArgumentWithDetail(String str, Object a1, Object a2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(a1).append(a2).toString());
    }

    @Override
    public boolean matches(int i, int i2, int i3, int i4, int i5) {
        switch (this.kind) {
            case 2:
                return false;
            default:
                if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
                    return true;
                }
                if (i2 == 77 && i3 == 76 && i4 == 76) {
                    return i5 == 84 || i == 2;
                }
                return false;
        }
    }

    @Override
    public void accept(Object obj) {
        ByteReader reader = (ByteReader) obj;
        // Throws for any argument, though a non-ByteReader argument fails the cast first with
        // ClassCastException; %,d groups digits with the default locale's separator.
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", 2147483647));
    }

    @Override
    public void onDone(Supplier2 supplier2) {
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
