/*
 * Zero-argument function that picks one of two static AndroidCacheRepository calls by a selector
 * fixed at construction and passes it the stored repository.
 */
package renvolix;

import com.unity3d.ads.core.data.repository.AndroidCacheRepository;

public final class CacheSupplier implements ZeroArgFunction {
    public final int $registry;

    public final AndroidCacheRepository repository;

    public CacheSupplier(AndroidCacheRepository repository, int i2) {
        this.$registry = i2;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls a; every other value, negatives included, calls b.
        switch ($registry) {
            case 0:
                return AndroidCacheRepository.a(repository);
            default:
                return AndroidCacheRepository.b(repository);
        }
    }
}
