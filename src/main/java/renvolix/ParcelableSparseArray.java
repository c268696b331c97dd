package renvolix;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new SavedStateCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = this.size();
        int[] items = new int[size];
        Parcelable[] objects = new Parcelable[size];

        int i = 0;
        while (i < size) {
            items[i] = this.keyAt(i);
            objects[i] = (Parcelable) this.valueAt(i);
            ++i;
        }

        parcel.writeInt(size);
        parcel.writeIntArray(items);
        parcel.writeParcelableArray(objects, flags);
    }

    public ParcelableSparseArray(Parcel in, ClassLoader clazz) {
        int size = in.readInt();
        int[] keys = new int[size];
        in.readIntArray(keys);
        Parcelable[] values = in.readParcelableArray(clazz);

        int index = 0;

        while (index < size) {
            this.put(keys[index], values[index]);
            ++index;
        }

    }
}
