package renvolix;

public class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException(Throwable err) {
        super(err);
    }
}
