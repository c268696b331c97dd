/*
 * Builds pooled factories that all share one TemplateTag, while each gets its own synchronized
 * pool of the given size.
 */
package renvolix;

import androidx.core.util.Pools;

public abstract class PoolFactory {
    public static final TemplateTag sharedPool = new TemplateTag(17);

    public static PooledFactory createPool(int size, Provider supplier) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(size);
        return new PooledFactory(pool, supplier, sharedPool);
    }
}
