/*
 * Binder-side callback interface that receives location result batches and changes in location
 * availability.
 */
package renvolix;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationListener extends IInterface {
    void onLocationResult(LocationResult locationResult);
    void onLocationAvailability(LocationAvailability locationAvailability);
}
