/*
 * Holds a nested callback type whose single method receives a Supplier2 once it is done.
 */
package renvolix;

public interface GenericCallbacks<T> {
    public interface Callback<T> {
        void onDone(Supplier2 task);
    }
}
