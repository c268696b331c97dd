package renvolix;

public class BaseRuntimeException extends RuntimeException {
    static final long serialVersionUID = -4086729973971783390L;

    public BaseRuntimeException(String str) {
        super(str);
    }

    public BaseRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public BaseRuntimeException(Throwable th) {
        super(th);
    }
}
