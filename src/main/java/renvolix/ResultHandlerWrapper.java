package renvolix;

/**
 * Adds nothing to AbstractContextKey; key and safeCast are passed straight through.
 */
public final class ResultHandlerWrapper extends AbstractContextKey {

    public ResultHandlerWrapper(CoroutineContext.Key key, ParamFunction safeCast) {
        super(key, safeCast);
    }

}
