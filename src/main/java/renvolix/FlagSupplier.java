/*
 * Wraps a zzff.zze value as a FlagSource that reports a value present, never empty, and whose
 * number comes from zza().
 */
package renvolix;

import com.google.android.gms.internal.measurement.zzff;

public final class FlagSupplier extends FlagSource {
    public zzff.zze value;

    @Override
    public final int getNumber() {
        return this.value.zza();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean hasValue() {
        return true;
    }
}
