/*
 * Value object holding three color ints and an optional byte array, written to and read from a
 * Parcel through ParcelCreator2. It is compared by content and hashed lazily.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ColorInfo2 implements Parcelable {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public static final Creator<ColorInfo2> CREATOR = new ParcelCreator2(11);

    /**
     * Maps 1 to 1, 9 to 6, and 4 through 7 to 2; every other input, such as 2, 3 or 8, gives -1.
     */
    public static int normalizeColorSpace(int colorSpace) {
        switch (colorSpace) {
            case 1:
                return 1;
            case 9:
                return 6;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            default:
                return -1;
        }
    }

    // Lazily computed hash code.
    public int hashCache;

    public ColorInfo2(
            int colorSpace,
            int colorRange,
            int colorTransfer,
            byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, and the int flag decides whether a
     * byte array follows, so the two methods must change together.
     */
    public ColorInfo2(Parcel in) {
        colorSpace = in.readInt();
        colorRange = in.readInt();
        colorTransfer = in.readInt();
        boolean hasHdrStaticInfo = in.readInt() != 0;
        hdrStaticInfo = hasHdrStaticInfo ? in.createByteArray() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colorSpace);
        dest.writeInt(colorRange);
        dest.writeInt(colorTransfer);
        // The 1/0 flag lets a null array come back as null rather than as an empty array.
        dest.writeInt(hdrStaticInfo != null ? 1 : 0);
        if (hdrStaticInfo != null) {
            dest.writeByteArray(hdrStaticInfo);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorInfo2 other = (ColorInfo2) obj;
        // Arrays.equals compares contents and treats two null arrays as equal, which matches
        // Arrays.hashCode in hashCode.
        return colorSpace == other.colorSpace
                && colorRange == other.colorRange
                && colorTransfer == other.colorTransfer
                && Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call. The value is the usual fold by 31 starting from 17.
        if (hashCache == 0) {
            int result = 17;
            result = 31 * result + colorSpace;
            result = 31 * result + colorRange;
            result = 31 * result + colorTransfer;
            result = 31 * result + Arrays.hashCode(hdrStaticInfo);
            hashCache = result;
        }
        return hashCache;
    }

    @Override
    public String toString() {
        // Shows only whether HDR info is present, not its bytes.
        return "ColorInfo("
                + colorSpace
                + ", "
                + colorRange
                + ", "
                + colorTransfer
                + ", "
                + (hdrStaticInfo != null)
                + ")";
    }
}
