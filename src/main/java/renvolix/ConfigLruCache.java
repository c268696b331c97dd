/*
 * Caches up to 20 values by name, filled on demand from an owner object. On a miss, create looks
 * the name up in the owner's config map. If an entry exists and its zza() is nonzero, the owner
 * handles that entry, and create returns the value then held under the name in the owner's l
 * cache.
 */
package renvolix;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfj;

import java.util.Map;

public final class ConfigLruCache
        extends LruCache {

    public final xf5 owner;

    public ConfigLruCache(xf5 owner) {
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(Object key) {
        String name = (String) key;
        Preconditions.checkNotEmpty(name);
        xf5 owner = this.owner;
        owner.q0();
        Map configs = owner.j;
        Preconditions.checkNotEmpty(name);
        if (!TextUtils.isEmpty(name)) {
            zzfj.zzd config = ((zzfj.zzd) configs.get(name));
            if (config != null && config.zza() != 0) {
                if ((configs.containsKey(name)) && (configs.get(name) != null)) {
                    owner.z0(name, ((zzfj.zzd) configs.get(name)));
                } else {
                    owner.K0(name);
                }
                return (zzb) owner.l.snapshot().get(name);
            }
        }

        // androidx LruCache does not store null results, so a name without a usable config is
        // looked up again on the next get.
        return null;
    }
}
