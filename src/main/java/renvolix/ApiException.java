package renvolix;

public class ApiException extends Exception {

    int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
