/*
 * A Result that carries a Status and a ResultData and writes them as a SafeParcel object, with
 * field 1 for status and field 2 for data, between beginObjectHeader and finishObjectHeader.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result {

    public final Status status;
    public final ResultData data;

    public StatusResult(Status status, ResultData data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int writePos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags, false);
        // With writeNull false, a null value is left out of the parcel instead of being written as
        // null.
        SafeParcelWriter.writeParcelable(parcel, 2, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, writePos);
    }

    /**
     * Built by CreatorFactory2(25); it has to read the same field ids 1 and 2 that writeToParcel
     * writes.
     */
    @NonNull
    public static final Parcelable.Creator<StatusResult> CREATOR = new CreatorFactory2(25);

}
