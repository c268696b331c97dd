/*
 * Failure reason that holds an optional Throwable. Two instances are equal when their causes are
 * equal or both null, and the hash code follows the cause, with 0 for null.
 */
package renvolix;

public final class ClosedWithCause extends FailureReason {
    public final Throwable cause;

    public ClosedWithCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClosedWithCause && kotlin.jvm.internal.Intrinsics.areEqual(cause, ((ClosedWithCause) other).cause);
    }

    @Override
    public final int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
