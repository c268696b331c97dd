package renvolix;

public final class NoStackTraceException extends StacklessException {
    public static final NoStackTraceException INSTANCE;

    static {
        // One shared instance with an emptied stack trace, so reuse reveals no throw site.
        INSTANCE = new NoStackTraceException();
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}
