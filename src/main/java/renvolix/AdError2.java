package renvolix;

/**
 * An ad load or show failure as the app's ad callbacks receive it: a code and its message.
 */
public class AdError2 {
    public final String code;
    public final String message;

    public AdError2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
