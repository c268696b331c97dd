package renvolix;

/**
 * The id part that RequestBuilder.createMeta fills: the id encoded with its context.
 */
public class Meta {
    private String encodedId;

    public void setEncodedId(String encodedId) {
        this.encodedId = encodedId;
    }
}
