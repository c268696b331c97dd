package renvolix;

/**
 * The logout request's resolver (ProfileLogoutClickListener): the account server's answer is
 * checked for its error code as every account answer is (JsonErrorWriter); the logout carries
 * nothing more, so its text is the result.
 */
public final class RequestSigner extends JsonErrorWriter {
    public RequestSigner() {
        super(0);
    }

    @Override
    public Object parse(String text) {
        return text;
    }
}
