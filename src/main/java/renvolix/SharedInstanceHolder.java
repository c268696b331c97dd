/*
 * A stateless CoroutineContext key; INSTANCE is the single object created here.
 */
package renvolix;

public final class SharedInstanceHolder implements CoroutineContext.Key {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
