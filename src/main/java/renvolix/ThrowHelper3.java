/*
 * Gathers static helpers that each build a message and throw, so callers can raise an exception in
 * one call; all are declared void, yet none returns normally. The instance side depends on type:
 * as a Consumer, type 4 throws the accepted object as an IOException and other types do nothing.
 * rethrowUnchecked lets checked exceptions leave methods that do not declare them.
 */
package renvolix;


import com.garrilia.story.adapter.RecommendHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.InvalidObjectException;

public final class ThrowHelper3 implements java.util.function.Consumer, OnRefreshListener {
    
    /**
     * Fixed at construction; the RecommendHolder constructor ignores its argument and sets 7.
     */
    public final int type;
    
    public ThrowHelper3(int i) {
        this.type = i;
    }
    
    public ThrowHelper3(RecommendHolder holder) {
        this.type = 7;
    }
    
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
    
    public static void throwLengthMismatch(final int length, final long contentLength) {
        try {
            // Example: length 10 and contentLength 12 give "Content-Length (12) and stream length
            // (10) disagree". The IOException is caught at once and rethrown unchanged through
            // rethrowUnchecked, so it escapes as a checked exception without a throws clause.
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    public static void throwIllegalStateWithIndex(final int index, final String message) {
        String s = new StringBuilder(message).append(index).toString();
        throw new IllegalStateException(s.toString());
    }
    
    public static void throwIllegalArgumentIndex(final int index, final StringBuilder message) {
        // The caller's StringBuilder is changed in place: "bad index (" with index 3 becomes "bad
        // index (3)".
        message.append(index);
        message.append(')');
        throw new IllegalArgumentException(message.toString());
    }
    
    public static void throwIllegalArgumentValue(final Object value) {
        // A null value throws NullPointerException from toString instead.
        throw new IllegalArgumentException(value.toString());
    }
    
    public static void throwIllegalStateWithCause(final Object exception, final Object message, final Object throwable, final Throwable cause) {
        // Starting with "" makes + join as strings, so null parts appear as text: "a", null and
        // "c" give "anullc".
        throw new IllegalStateException("" + exception + message + throwable, cause);
    }
    
    public static void throwAssertionError(final Object message, final String prefix) {
        String s = new StringBuilder(prefix).append(message).toString();
        throw new AssertionError(s);
    }
    
    public static void throwIllegalState(final String message) {
        throw new IllegalStateException(message);
    }
    
    public static void throwIllegalArgumentFloat(final String message, final float value, final Object additionalInfo) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(additionalInfo).toString());
    }
    
    public static void throwIllegalArgumentPair(final String message, final Object value1, final Object value2) {
        // Example: message "x: " with values 1 and 2 gives "x: 1 and 2".
        String s = new StringBuilder(message).append(value1).append((Object) " and ").append(value2).toString();
        throw new IllegalArgumentException(s.toString());
    }
    
    public static void throwIllegalStateTriple(final String message, final Object value1, final Object value2, final Object value3) {
        String s = new StringBuilder(message).append(value1).append(value2).append(value3).toString();
        throw new IllegalStateException(s);
    }
    
    public static void throwRuntimeWithCause(final String message, final Object value1, final Object value2, final Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value1).append(value2).toString(), cause);
    }
    
    public static void throwIllegalStateCause(final Throwable cause) {
        throw new IllegalStateException(cause);
    }
    
    public static void throwInvalidObject(final int index, final String message) throws InvalidObjectException {
        // Unlike the other helpers, this one throws a checked exception and declares it; "bad
        // entry " with index 2 gives "bad entry 2.".
        throw new InvalidObjectException(new StringBuilder(message).append(index).append('.').toString());
    }
    
    public static void throwAssertionErrorValue(final Object value, final String message) {
        throw new AssertionError(new StringBuilder(message).append(value).toString());
    }
    
    
    public static void throwIllegalStatePair(final String message, final Object value1, final Object value2) {
        String s = new StringBuilder(message).append(value1).append(value2).toString();
        throw new IllegalStateException(s.toString());
    }
    
    public static void throwIllegalStateValue(final Object value, final String message) {
        String s = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(s);
    }
    
    
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    
    }
    
    @Override
    public void accept(Object obj) {
        try {
            switch (this.type) {
                case 4:
                    // A non-IOException object fails the cast with ClassCastException, and a null
                    // object makes throw raise NullPointerException; either is rethrown the same
                    // way.
                    throw (IOException) obj;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrowUnchecked(t) so the
        // compiler sees the path end, though the call never returns. The cast to T is erased, so
        // nothing is checked at runtime and the original throwable propagates as is.
        throw (T) thrown;
    }
}
