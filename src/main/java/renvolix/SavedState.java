/*
 * Parcelable holding two ints, an anchor position and an offset. writeToParcel writes the position
 * first, then the offset. toString shows both values inside braces.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState
implements Parcelable {
    public int anchorPosition;
    public int anchorOffset;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SavedState{mAnchorPosition=");
        stringBuilder.append(this.anchorPosition);
        stringBuilder.append(", mAnchorOffset=");
        return CommonUtils.appendIntAndChar(stringBuilder, this.anchorOffset, '}');
    }

    /**
     * CreatorFactory2 rebuilds instances from a parcel, so it must read the two ints in the same
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory2(22);

}
