/*
 * A parcelable holder for one Intent in the safe-parcel format. writeToParcel writes the intent,
 * and CREATOR rebuilds the holder from a parcel.
 */
package renvolix;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentHolder extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<IntentHolder> CREATOR = new CreatorFactory2(13);

    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position lets finishObjectHeader fill in the object's length once all
        // fields are written.
        int beginLocation = SafeParcelWriter.beginObjectHeader(parcel);
        // The intent goes under field id 1, which the reading side must match. With false, a null
        // intent writes nothing instead of a null marker.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginLocation);
    }

}
