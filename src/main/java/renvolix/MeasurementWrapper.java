/*
 * Holds one zzdn value, set once in the constructor.
 */
package renvolix;

import com.google.android.gms.internal.measurement.zzdn;

public final class MeasurementWrapper {
    public final zzdn value;

    public MeasurementWrapper(zzdn value) {
        this.value = value;
    }
}
