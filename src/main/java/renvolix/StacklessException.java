package renvolix;

/**
 * An [Exception] that does not capture stack trace.
 */
public abstract class StacklessException extends Exception {

    /**
     * True when the Surefire test class path property is set.
     */
    public static final boolean IS_TEST_ENV = System.getProperty("surefire.test.class.path") != null;

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

}
