/*
 * Each provide call builds a new CachedSource from the holder's source and cache as they are at
 * that moment.
 */
package renvolix;

public final class ProviderFactory implements Provider {
    public final ResourceHolder holder;

    public ProviderFactory(ResourceHolder resourceHolder) {
        this.holder = resourceHolder;
    }

    @Override
    public final Object provide() {
        ResourceHolder resource = this.holder;
        return new CachedSource(resource.source, resource.cache);
    }
}
