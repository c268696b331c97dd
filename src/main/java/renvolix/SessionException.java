package renvolix;

/**
 * The account has no session to sign a request with (CookieBuilder.build); AccountPartApiImpl
 * hands it on as the account part's AuthFailure.
 */
public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
