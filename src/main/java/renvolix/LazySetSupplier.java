package renvolix;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements Supplier2 {
    public volatile Set providers;
    public volatile Set resolvedSet;

    @Override
    public final Object get() {
        if (this.resolvedSet == null) {
            synchronized (this) {
                if (this.resolvedSet == null) {
                    Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
                    this.resolvedSet = newSetFromMap;
                    synchronized (this) {
                        Iterator it = ((Set) this.providers).iterator();
                        while (it.hasNext()) {
                            newSetFromMap.add(((Supplier2) it.next()).get());
                        }
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet((Set) this.resolvedSet);
    }
}
