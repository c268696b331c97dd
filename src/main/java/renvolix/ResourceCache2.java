package renvolix;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceCache2 extends LruCache2 implements SizeListener {
    public CacheOwner cacheListener;

    @Override
    public final int sizeOf(Object item) {
        Resource resource = (Resource) item;
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object item) {
        CacheKey cacheKey = (CacheKey) key;
        Resource resourceObj = (Resource) item;
        CacheOwner cacheOwner = this.cacheListener;
        if (cacheOwner != null && resourceObj != null) {
            cacheOwner.store.recycle(resourceObj, true);
        }
    }

    public ResourceCache2(long maxSize) {
        super(maxSize);
    }
}
