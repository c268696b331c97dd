/*
 * Parcelable request carrying a list built from ids, a PendingIntent and a tag, written in
 * SafeParcel format so that CREATOR can rebuild it on the other side.
 */
package renvolix;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GeofenceRemovalRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Android looks up CREATOR by name when unparcelling, so it must stay public, static and named
     * exactly this.
     */
    public static final android.os.Parcelable.Creator<GeofenceRemovalRequest> CREATOR = new CreatorFactory2(28);
    public final com.google.android.gms.internal.location.zzbs locations;
    public final android.app.PendingIntent pendingIntent;
    public final java.lang.String tag;

    public GeofenceRemovalRequest(java.util.List id, android.app.PendingIntent pendingIntent, java.lang.String str) {
        // The list is built by zzi() when id is null and by zzj(id) otherwise.
        this.locations = (id == null ? com.google.android.gms.internal.location.zzbs.zzi() : com.google.android.gms.internal.location.zzbs.zzj(id));
        this.pendingIntent = pendingIntent;
        this.tag = str;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        // Field ids 1 to 3 form the parcel layout the reader expects. finishObjectHeader must
        // close the header opened here, and with writeNull false a null field is simply skipped.
        final int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.locations, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
