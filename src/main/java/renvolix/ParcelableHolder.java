/*
 * Parcelable whose CREATOR comes from a shared factory with kind 7. writeToParcel writes no
 * fields, and describeContents reports no special contents.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new CreatorFactory2(7);
    public Marker11 payload;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
    }
}
