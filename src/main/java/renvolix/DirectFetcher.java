/*
 * Hands back an object it already holds: loadData passes it synchronously to the callback's
 * onDataReady, cleanup and cancel do nothing, and the data class is the held object's runtime
 * class.
 */
package renvolix;

public final class DirectFetcher implements DataFetcher {
    public final Object data;

    public DirectFetcher(Object data) {
        this.data = data;
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) this.data.getClass();
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void loadData(Priority2 priority, Callback callback) {
        callback.onDataReady(this.data);
    }

    @Override
    public int getDataSource() {
        // The source code is always 1, whatever the held data is.
        return 1;
    }
}
