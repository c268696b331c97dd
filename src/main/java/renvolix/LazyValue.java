/*
 * Computes a value on the first get and caches it; a null result is not cached, so create runs
 * again on the next get.
 */
package renvolix;

public abstract class LazyValue<T>{
    private T value;
    protected abstract T create();

    public final T get(){
        synchronized (this){
            if (value == null){
                value = create();
            }
            return value;
        }
    }
}
