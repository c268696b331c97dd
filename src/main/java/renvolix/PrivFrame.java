/*
 * Represents an ID3 PRIV frame that holds an owner string and a private byte array, and can be
 * written to and read from a Parcel. Equality and hashing both cover the owner and the array
 * contents, not array identity.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;

public final class PrivFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new ParcelCreator(14);
    public final byte[] data;
    public final String owner;

    public PrivFrame(Parcel parcel) {
        super("PRIV");
        // The owner is read before the data, the same order writeToParcel writes them. Changing
        // one order without the other would mix up the fields when a frame is restored.
        String readString = parcel.readString();
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.owner = readString;
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        if (!com.google.android.exoplayer2.util.Util.areEqual(this.owner, privFrame.owner) || !Arrays.equals(this.data, privFrame.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // With a null owner, the hash is 527 * 31 = 16337 plus the array's content hash. Frames
        // that are equal therefore always hash alike.
        return Arrays.hashCode(this.data) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.owner;
        return CacheKeys2.concat(CommonUtils6.lengthOf(CommonUtils6.lengthOf(8, str), str2), str, ": owner=", str2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }

    public PrivFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        this.data = bArr;
    }
}
