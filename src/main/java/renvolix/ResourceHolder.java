package renvolix;

public final class ResourceHolder {
    public int count;
    public final androidx.core.util.Pools.Pool cache = renvolix.PoolFactory.createPool(150, new ProviderFactory(this));
    public final DiskCacheFactory source;

    public ResourceHolder(DiskCacheFactory diskCacheFactory) {
        this.source = diskCacheFactory;
    }
}
