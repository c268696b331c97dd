/*
 * Declares a keyed context whose elements are read, added and removed by key, and folded through a
 * callback.
 */
package renvolix;

public interface CoroutineContext {

    interface Key<E extends Element2> {
    }

    interface Element2 extends CoroutineContext {

        Key getKey();
    }

    Object fold(Object initial, BinaryCallback operation);

    Element2 get(Key key);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);
}
