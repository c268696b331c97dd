package renvolix;

/**
 * Why the app's own ad mediation could not load or show an ad (banner, interstitial, splash): a code and
 * its message, as its load listeners receive it.
 */
public class LoadError {
    private final String code;
    private final String message;

    public LoadError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
