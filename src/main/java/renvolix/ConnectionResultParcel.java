/*
 * Parcelable holder for a version code, a ConnectionResult and a zav value, written in the Google
 * Play services safe-parcel format. writeToParcel wraps the three fields in an object header and
 * tags them as fields 1, 2 and 3. Reading back goes through CREATOR, a CreatorFactory2 built with
 * code 12, which has to read the same field numbers.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class ConnectionResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResultParcel> CREATOR = new CreatorFactory2(12);
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final zav resolution;

    public ConnectionResultParcel(int versionCode, ConnectionResult connectionResult, zav resolution) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, and finishObjectHeader needs it to fill
        // in the total length. The two calls must therefore surround every field write.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // With the trailing false, a null value is skipped entirely instead of being written as a
        // null marker; the same holds for field 3.
        SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
