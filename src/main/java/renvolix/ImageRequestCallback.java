/*
 * Receives a DataFetcher's result for one FetchRequest and forwards it to the owning FetchJob's
 * dispatcher. Each callback first checks that its request is still the job's active request, so
 * results from a replaced or cleared request are dropped.
 */
package renvolix;

public final class ImageRequestCallback implements DataFetcher.Callback {
    public final FetchJob job;
    public final FetchRequest request;

    public ImageRequestCallback(FetchJob decodeJob, FetchRequest sourceCacheGenerator) {
        this.job = decodeJob;
        this.request = sourceCacheGenerator;
    }

    @Override
    public final void onDataReady(Object obj) {
        FetchJob decodeJob = this.job;
        FetchRequest sourceCacheGenerator = this.request;
        FetchRequest fetchRequest = decodeJob.activeRequest;
        // This is an identity comparison, not equals, and a null active request also drops the
        // callback.
        if (fetchRequest != null && fetchRequest == sourceCacheGenerator) {
            FetchJob decodeJob2 = this.job;
            FetchRequest sourceCacheGenerator2 = this.request;
            PolicyType diskCacheStrategy = decodeJob2.config.policy;
            // Non-null data whose source the job's policy accepts is stored on the job, and the
            // dispatcher moves to step 2. Null data or a rejected source goes straight to
            // notifySuccess with the job's cache key.
            if (obj != null && diskCacheStrategy.accepts(sourceCacheGenerator2.fetcher.getDataSource())) {
                decodeJob2.data = obj;
                decodeJob2.dispatcher.transition(2);
                return;
            }
            DataDispatcher callback = decodeJob2.dispatcher;
            CacheKey key = sourceCacheGenerator2.key;
            DataFetcher dataFetcher = sourceCacheGenerator2.fetcher;
            callback.notifySuccess(key, obj, dataFetcher, dataFetcher.getDataSource(), decodeJob2.cacheKey);
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        FetchJob decodeJob = this.job;
        FetchRequest sourceCacheGenerator = this.request;
        FetchRequest fetchRequest = decodeJob.activeRequest;
        if (fetchRequest != null && fetchRequest == sourceCacheGenerator) {
            FetchJob decodeJob2 = this.job;
            FetchRequest sourceCacheGenerator2 = this.request;
            DataDispatcher callback = decodeJob2.dispatcher;
            CacheKey sourceCacheKey = decodeJob2.cacheKey;
            DataFetcher dataFetcher = sourceCacheGenerator2.fetcher;
            callback.notifyFailure(sourceCacheKey, exc, dataFetcher, dataFetcher.getDataSource());
        }
    }
}
