/*
 * Tries a non-empty list of fetchers one after another, acting as the callback for each.
 * currentIndex marks the fetcher in progress. The first non-null data goes to the outer callback.
 * A failure or a null result moves to the next fetcher by calling loadData again with the saved
 * priority and callback. Once the last fetcher fails, a copy of the exceptions list is reported in
 * a GlideException. The list comes from listPool in loadData and goes back to it in cleanup.
 * Cancellation stops any further fetchers from starting.
 */
package renvolix;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataFetcher.Callback {
    public DataFetcher.Callback callback;
    public int currentIndex;
    public final ArrayList<DataFetcher> fetchers;
    public boolean cancelled = false;
    public final Pools.Pool<List<Exception>> listPool;
    public List<Exception> exceptions;
    public Priority2 priority;

    public MultiFetcher(ArrayList<DataFetcher> fetchers, Pools.Pool<List<Exception>> listPool) {
        this.listPool = listPool;
        // An empty list logs the message, then "throw null" raises a NullPointerException.
        if (!fetchers.isEmpty()) {
            this.fetchers = fetchers;
            this.currentIndex = 0;
            return;
        }
        Logger2.i("Must not be empty.");
        throw null;

    }

    @Override
    public Class<?> getDataClass() {
        // Both the data class and the data source come from the first fetcher, not the one
        // currently loading.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public void onLoadFailed(Exception exception) {
        List<Exception> list = this.exceptions;
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exception);
        startNextOrFail();
    }

    @Override
    public void cleanup() {
        List<Exception> list = this.exceptions;
        if (list != null) {
            this.listPool.release(list);
        }
        this.exceptions = null;
        for (DataFetcher fetcher : this.fetchers)
            fetcher.cleanup();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        for (DataFetcher fetcher : this.fetchers)
            fetcher.cancel();
    }

    @Override
    public void loadData(Priority2 priority, DataFetcher.Callback callback) {
        this.priority = priority;
        this.callback = callback;
        // Takes a list from the pool on every call, including each retry made from
        // startNextOrFail.
        this.exceptions = (List<Exception>) this.listPool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If cancel ran while the fetcher was loading, it is called again so every fetcher sees
        // the cancellation.
        if (this.cancelled)
            cancel();
    }

    @Override
    public int getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    public void startNextOrFail() {
        // After cancellation, failures are neither retried nor reported.
        if (!this.cancelled) {
            // With three fetchers, failures at indexes 0 and 1 advance, and a failure at index 2
            // reports GlideException.
            if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
                return;
            }
            Preconditions.requireNonNull(this.exceptions);
            this.callback.onLoadFailed(new com.bumptech.glide.load.engine.GlideException("Fetch failed", new ArrayList<>(this.exceptions)));
        }
    }

    @Override
    public void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            startNextOrFail();
        }
    }
}
