/*
 * Adapts a measurement value: size and validity come from the wrapped value, and isDefault is
 * always false. value must be set before size or isValid is called.
 */
package renvolix;

import com.google.android.gms.internal.measurement.zzff;

public final class MeasurementValueAdapter extends AbstractValueAdapter {
    public zzff.zzb value;

    @Override
    public final int size() {
        return this.value.zzb();
    }

    @Override
    public final boolean isValid() {
        return this.value.zzk();
    }

    @Override
    public final boolean isDefault() {
        return false;
    }
}
