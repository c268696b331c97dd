/*
 * Carries a list and a message as a parcelable result whose status is success only when the
 * message is non-null, and canceled otherwise. writeToParcel stores the list as field 1 and the
 * message as field 2 inside one object header. The CREATOR built from CreatorFactory2 with
 * selector 10 is the reading side, so the two must agree on these field ids.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class StatusResult2 extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult2> CREATOR = new CreatorFactory2(10);
    public final List items;
    public final String message;

    public StatusResult2(ArrayList arrayList, String str) {
        this.items = arrayList;
        this.message = str;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.message != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The items are written as a string list, so they are expected to be strings.
        SafeParcelWriter.writeStringList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
