/*
 * Parcelable wrapper for one long. It is written to the parcel as a single long and compared by
 * that value; its creator is a ParcelCreator2 tagged 14.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable implements ParcelItem {

    public static final Parcelable.Creator<LongParcelable> CREATOR = new ParcelCreator2(14);
    public final long value;

    public LongParcelable(long value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LongParcelable)) return false;
        LongParcelable that = (LongParcelable) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Hashes the boxed value through a one-element array, so equal values give equal hashes,
        // matching equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.value);
    }
}
