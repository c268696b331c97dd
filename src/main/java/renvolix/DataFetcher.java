/*
 * Contract for loading one value of type T at a given priority and delivering either the data or
 * an exception through Callback, with cancel and cleanup hooks.
 */
package renvolix;

public interface DataFetcher<T> {

    void cleanup();

    interface Callback<T> {
        void onLoadFailed(Exception exception);
        void onDataReady(T data);
    }

    void loadData(Priority2 priority, Callback<? super T> callback);

    void cancel();

    Class<T> getDataClass();

    int getDataSource();
}
