/*
 * Continuation whose kind, set once in the constructor, picks the behaviour of getContext,
 * resumeWith and toString through a switch on 0 versus everything else.
 */
package renvolix;

import kotlin.coroutines.Continuation;

/**
 * Two shared instances. Kind 0, ALREADY_COMPLETE, throws on getContext and resumeWith and only
 * reports itself through toString. Any other kind, like NOOP, runs in EmptyCoroutineContext and drops every
 * result.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation ALREADY_COMPLETE =
                                                new EmptyContinuation(0);
    public static final EmptyContinuation NOOP =
                                                new EmptyContinuation(1);
    public final int kind;
    /**
     * Kind values other than 0 and 1 behave exactly like NOOP.
     */
    public EmptyContinuation(int i) {
        this.kind = i;
    }

    private final void ignore(Object value) { }

    @Override public final kotlin.coroutines.CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
    }

    /**
     * For non-zero kinds the result, success or failure, is discarded without being inspected.
     */
    @Override public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Non-zero kinds fall back to Object's default class-name-and-hash form.
                return super.toString();
        }
    }
}
