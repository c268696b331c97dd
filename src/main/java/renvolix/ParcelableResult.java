package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class ParcelableResult extends AbstractSafeParcelable {
    /**
     * Must remain a public static field named CREATOR for Parcel unmarshalling to find it.
     */
    public static final Parcelable.Creator<ParcelableResult> CREATOR;
    public final int versionCode;
    public final zat data;

    static {
        CREATOR = new CreatorFactory2(11);
    }

    public ParcelableResult(final int versionCode, final zat data) {
        this.versionCode = versionCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Field ids 1 and 2 must match what the reading side expects. The header must be finished
        // so the object's length is filled in. With the false flag, a null data writes no field 2.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.data, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
