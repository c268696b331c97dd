/*
 * Coroutine-context key that pairs a base key with safeCast. AbstractCoroutineContextKey uses
 * safeCast to narrow a context element to this key's element type.
 */
package renvolix;

public final class ResultHandlerWrapper extends kotlin.coroutines.AbstractCoroutineContextKey {

    public ResultHandlerWrapper(kotlin.coroutines.CoroutineContext.Key key, ParamFunction safeCast) {
        super(key, safeCast);
    }

}
