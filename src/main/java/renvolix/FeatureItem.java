package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid feature that the payment dialog lists: its name and its image, parcelled in that order.
 */
public final class FeatureItem implements Parcelable {
    public static final Parcelable.Creator<FeatureItem> CREATOR = new Parcelable.Creator<FeatureItem>() {
        @Override
        public FeatureItem createFromParcel(Parcel source) {
            return new FeatureItem(source.readString(), source.readString());
        }

        @Override
        public FeatureItem[] newArray(int size) {
            return new FeatureItem[size];
        }
    };
    public final String name;
    public final String imageUrl;

    public FeatureItem(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.imageUrl);
    }
}
