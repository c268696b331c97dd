package renvolix;

public final class NullValueException extends NullPointerException {
    public NullValueException(){
    }
}
