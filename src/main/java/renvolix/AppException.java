package renvolix;

/**
 * 应用异常
 */
public final class AppException extends Exception {

    /** Creates a new instance of AppException */
    public AppException (String errorMessage) {
        super(errorMessage);
    }

    /**
     * Chains e as the cause, so its stack trace follows this one.
     */
    public AppException(String msg, Throwable e) {
        super(msg, e);
    }
}
