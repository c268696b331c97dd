package renvolix;

public final class ResourceCache2 extends LruCache2 implements SizeListener {
    public CacheOwner cacheListener;

    @Override
    public final int sizeOf(Object item) {
        Resource2 resource = (Resource2) item;
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object item) {
        CacheKey cacheKey = (CacheKey) key;
        Resource2 resourceObj = (Resource2) item;
        CacheOwner cacheOwner = this.cacheListener;
        if (cacheOwner != null && resourceObj != null) {
            cacheOwner.store.recycle(resourceObj, true);
        }
    }

    public ResourceCache2(long maxSize) {
        super(maxSize);
    }
}
