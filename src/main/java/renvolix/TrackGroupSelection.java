/*
 * Parcelable value that pairs a group index and selection flags with an array of track indices.
 * equals compares all three fields, the array by content, and hashCode mixes the same fields.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TrackGroupSelection implements Parcelable {

    public static final Parcelable.Creator<TrackGroupSelection> CREATOR = new renvolix.ParcelCreator2(16);
    public final int groupIndex;
    public final int[] trackIndices;

    public final int selectionFlags;

    public TrackGroupSelection(Parcel parcel) {
        this.groupIndex = parcel.readInt();
        // A single byte gives the array length, so a negative byte throws
        // NegativeArraySizeException before the indices are read.
        byte count = parcel.readByte();
        int[] indices = new int[count];
        this.trackIndices = indices;
        parcel.readIntArray(indices);
        this.selectionFlags = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackGroupSelection.class == obj.getClass()) {
            renvolix.TrackGroupSelection other = (renvolix.TrackGroupSelection) obj;
            if (this.groupIndex == other.groupIndex && Arrays.equals(this.trackIndices, other.trackIndices) && this.selectionFlags == other.selectionFlags) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, groupIndex 2, array hash h and flags 1 give (h + 62) * 31 + 1; arrays with
        // equal content hash alike, which keeps hashCode in line with equals.
        return ((Arrays.hashCode(this.trackIndices) + (this.groupIndex * 31)) * 31) + this.selectionFlags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.groupIndex);
        int[] indices = this.trackIndices;
        parcel.writeInt(indices.length);
        parcel.writeIntArray(indices);
        parcel.writeInt(this.selectionFlags);
    }
}
