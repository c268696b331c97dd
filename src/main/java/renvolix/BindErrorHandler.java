package renvolix;

/**
 * The error side of a push token bind request: a failure of the request fails its BindCallback.
 */
public final class BindErrorHandler implements EmptyMarker6, ErrorListener {
    public final BindCallback owner;

    public BindErrorHandler(BindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable error) {
        owner.fail();
    }
}
