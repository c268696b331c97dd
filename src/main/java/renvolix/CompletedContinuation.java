/*
 * Immutable value that bundles a continuation's result with a cancellation handler, a cancellation
 * callback, an idempotent-resume token and a cancellation cause. There are two ways to build one:
 * a constructor that filters its arguments through a bit mask, and the static copy, which rebuilds
 * an instance with a new handler or cause. Equality, hashing and the text form all cover the same
 * five fields, so instances with equal fields can stand in for one another as map keys.
 */
package renvolix;

public final class CompletedContinuation {

    public final Object result;
    public final CancelHandler cancelHandler;
    public final CancelCallback onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /** Bits 2, 4 and 0x10 of {@code mask} leave the matching argument at null. */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancelCallback onCancellation,
            Throwable cancelCause, int mask) {
        // This constructor always stores null for idempotentResume, and bits other than 2, 4 and
        // 0x10 have no effect. For example, mask 6 drops both cancelHandler and onCancellation but
        // keeps cancelCause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null,
                (mask & 0x10) != 0 ? null : cancelCause);
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancelCallback onCancellation,
            Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /** Bits 2 and 0x10 of {@code mask} keep the source's cancelHandler and cancelCause. */
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler,
            Throwable cancelCause, int mask) {
        // A clear bit takes the argument instead, even when it is null, so mask 0 with a null
        // handler yields a copy without one. result, onCancellation and idempotentResume always
        // come from source.
        CancelHandler handler = (mask & 2) != 0 ? source.cancelHandler : cancelHandler;
        Throwable cause = (mask & 0x10) != 0 ? source.cancelCause : cancelCause;
        return new CompletedContinuation(source.result, handler, source.onCancellation, source.idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedContinuation)) {
            return false;
        } else {
            CompletedContinuation that = (CompletedContinuation) other;
            if (!ObjectChecks.areEqual(this.result, that.result)) {
                return false;
            } else if (!ObjectChecks.areEqual(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!ObjectChecks.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!ObjectChecks.areEqual(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return ObjectChecks.areEqual(this.cancelCause, that.cancelCause);
            }
        }
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Fields are folded in declaration order as hash * 31 + fieldHash, with null counting as
        // 0, so an instance whose fields are all null hashes to 0. Keep this in step with equals,
        // which compares the same five fields.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        CancelCallback onCancellation = this.onCancellation;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler
                + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume
                + ", cancelCause=" + this.cancelCause + ")";
    }
}
