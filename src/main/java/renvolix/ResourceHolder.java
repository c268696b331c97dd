package renvolix;

public final class ResourceHolder {
    public int count;
    public final ObjectPool cache = renvolix.PoolFactory.createPool(150, new ProviderFactory(this));
    public final DiskCacheFactory source;

    public ResourceHolder(DiskCacheFactory diskCacheFactory) {
        this.source = diskCacheFactory;
    }
}
