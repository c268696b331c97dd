/*
 * An array of ParcelableItem that travels through a Parcel and compares by content. writeToParcel
 * writes the length and then each item, and the Parcel constructor reads them back in that order.
 * EMPTY is a shared zero-length instance.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableItemArray implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemArray> CREATOR = new CreatorFactory2(0);

    public static final ParcelableItemArray EMPTY = new ParcelableItemArray();
    /**
     * Cached hash, where 0 means not yet computed, so an array whose real hash is 0 recomputes it
     * on every call. The varargs array is stored as given, so its items must not change once
     * hashCode has run.
     */
    public int hashCode;
    public final ParcelableItem[] items;
    public final int length;

    public ParcelableItemArray(ParcelableItem... parcelableItemArr) {
        this.items = parcelableItemArr;
        this.length = parcelableItemArr.length;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParcelableItemArray.class != obj.getClass()) {
            return false;
        }
        ParcelableItemArray parcelableItemArray = (ParcelableItemArray) obj;
        return this.length == parcelableItemArray.length && Arrays.equals(this.items, parcelableItemArray.items);
    }

    @Override
    public final int hashCode() {
        if (this.hashCode == 0) {
            this.hashCode = Arrays.hashCode(this.items);
        }
        return this.hashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = this.length;
        parcel.writeInt(i2);
        for (int i3 = 0; i3 < i2; i3++) {
            parcel.writeParcelable(this.items[i3], 0);
        }
    }

    /**
     * Matches by identity (==), not equals, so an equal but distinct item gives -1.
     */
    public final int indexOf(ParcelableItem parcelableItem) {
        for (int i = 0; i < this.length; i++) {
            if (this.items[i] == parcelableItem) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The length is read first and sizes the array, then that many items are read with
     * ParcelableItem's class loader, mirroring writeToParcel.
     */
    public ParcelableItemArray(Parcel parcel) {
        this.length = parcel.readInt();
        this.items = new ParcelableItem[this.length];
        for (int i = 0; i < this.length; i++) {
            this.items[i] = (ParcelableItem) parcel.readParcelable(ParcelableItem.class.getClassLoader());
        }
    }
}
