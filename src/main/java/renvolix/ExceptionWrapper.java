package renvolix;

public final class ExceptionWrapper extends ErrorCause
{
    public ExceptionWrapper(final Exception cause, final int code) {
        super(cause, code);
    }
}
