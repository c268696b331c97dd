/*
 * Abstract base that passes null to the zzb constructor and fixes TYPE_DEFAULT at 0.
 */
package renvolix;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class TypeDefaults extends zzb implements PlayCoreInterface {
    public static final int TYPE_DEFAULT;

    static {
        TYPE_DEFAULT = 0;
    }

    protected TypeDefaults() {
        super(null);
    }
}
