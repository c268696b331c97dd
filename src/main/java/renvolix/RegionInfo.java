package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region: its code, its name and its locale, parcelled in that order.
 */
public final class RegionInfo implements Parcelable {
    public static final Parcelable.Creator<RegionInfo> CREATOR = new ParcelCreator(2);
    public String code;
    public String name;
    public String locale;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.locale);
    }
}
