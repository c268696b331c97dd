/*
 * Item record that can travel in a Parcel and also serves as a clip source. writeToParcel and
 * CREATOR must write and read the same nine fields in the same order; payload is never written, so
 * an item read back from a parcel has a null payload.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltatix.base.entity.ClipSource;

public final class ParcelableItem implements Parcelable, ClipSource {
    public int id;
    public int kind;
    public String title;
    public String subtitle;
    public long startTime;
    public long endTime;
    public String url;
    public boolean selected;
    public int sortOrder;
    public Object payload;

    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel parcel) {
            // Uses the empty constructor, so the no-argument defaults of empty strings and sort
            // order -1 are not applied; every field but payload is overwritten next.
            ParcelableItem item = new ParcelableItem(0);
            item.id = parcel.readInt();
            item.kind = parcel.readInt();
            item.title = parcel.readString();
            item.subtitle = parcel.readString();
            item.startTime = parcel.readLong();
            item.endTime = parcel.readLong();
            item.url = parcel.readString();
            // Nonzero reads as true, matching the 1 or 0 that writeToParcel stores.
            item.selected = parcel.readByte() != 0;
            item.sortOrder = parcel.readInt();
            return item;
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    /**
     * Fresh items get empty strings rather than null, so getDisplayText and getPath return empty
     * text until set.
     */
    public ParcelableItem() {
        this.title = "";
        this.subtitle = "";
        this.url = "";
        this.sortOrder = -1;
    }

    public ParcelableItem(int i) {
    }

    public String getDisplayText() {
        // Prefers the subtitle and falls back to the title when the subtitle is null or empty.
        if (TextUtils.isEmpty(this.subtitle)) {
            return this.title;
        } else {
            return this.subtitle;
        }
    }

    /** A picked media item's file: the picker keeps it as the title. */
    @Override
    public String getPath() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.kind);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeString(this.url);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.sortOrder);
    }
}
