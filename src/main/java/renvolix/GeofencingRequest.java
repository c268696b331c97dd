/*
 * Immutable geofencing request that carries a list of geofences, an initial trigger value and two
 * optional strings, and serializes them as a SafeParcelable. toString prints all four fields.
 * writeToParcel writes them under field ids 1 to 4 inside one object header.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new SafeParcelCreators(16);
    public final List geofences;
    public final int initialTrigger;
    public final String tag;
    public final String attributionTag;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's ArrayList show
     * through geofences.
     */
    public GeofencingRequest(ArrayList geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.attributionTag = attributionTag;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GeofencingRequest[geofences=");
        stringBuilder.append(this.geofences);
        stringBuilder.append(", initialTrigger=");
        stringBuilder.append(this.initialTrigger);
        stringBuilder.append(", tag=");
        stringBuilder.append(this.tag);
        stringBuilder.append(", attributionTag=");
        return StringFormatUtils.prependAppend(this.attributionTag, "]", stringBuilder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // beginObjectHeader returns the header start position, which finishObjectHeader needs in
        // order to write the total length. The incoming flags value held in n is replaced by that
        // position.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false leaves a null list or string out of the parcel instead of writing a null
        // marker. Ids 1 to 4 are what readers of the parcel match fields by, so they must not be
        // renumbered.
        SafeParcelWriter.writeTypedList(parcel, 1, this.geofences, false);
        SafeParcelWriter.writeInt(parcel, 2, this.initialTrigger);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        SafeParcelWriter.writeString(parcel, 4, this.attributionTag, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
