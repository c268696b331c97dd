/*
 * Holds an optional scheme type plus an array of SchemeData entries, sorted at construction with
 * this object acting as the Comparator. Equality and the hash cover both fields, and the arrays
 * are compared element by element in their stored order. The hash is computed lazily and then
 * cached. The object can be written to a Parcel and rebuilt from one through CREATOR.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;

public final class DrmInitData implements Comparator, Parcelable {

    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelCreator2(18);
    public int cachedHashCode;
    public final String schemeType;
    public final SchemeData[] schemeDatas;

    /**
     * Passes copy=true, so the sort works on a clone and the caller's array keeps its order.
     */
    public DrmInitData(SchemeData... schemeDataArr) {
        this(null, true, schemeDataArr);
    }

    public final DrmInitData withSchemeType(String schemeType) {
        return Util2.areEqual(this.schemeType, schemeType) ? this : new DrmInitData(schemeType, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object first, Object second) {
        SchemeData firstData = (SchemeData) first;
        SchemeData secondData = (SchemeData) second;
        UUID uuid = com.google.android.exoplayer2.C.UUID_NIL;
        // A nil-UUID first argument sorts after a non-nil second one and ties with another nil
        // one; in every other case UUID.compareTo decides.
        return uuid.equals(firstData.uuid) ? uuid.equals(secondData.uuid) ? 0 : 1 : firstData.uuid.compareTo(secondData.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && DrmInitData.class == obj.getClass()) {
                DrmInitData drmInitData = (DrmInitData) obj;
                if (Util2.areEqual(this.schemeType, drmInitData.schemeType) && Arrays.equals(this.schemeDatas, drmInitData.schemeDatas)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a real hash of 0 is recomputed on every call.
        if (this.cachedHashCode == 0) {
            String str = this.schemeType;
            this.cachedHashCode = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
        }
        return this.cachedHashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public DrmInitData(String schemeType, ArrayList schemeDataList) {
        this(schemeType, false, (SchemeData[]) schemeDataList.toArray(new SchemeData[0]));
    }

    public DrmInitData(String schemeType, boolean copy, SchemeData... schemeDataArr) {
        this.schemeType = schemeType;
        // Without copy, the given array is sorted in place and kept, so the new instance from
        // withSchemeType shares its array with the old one.
        schemeDataArr = copy ? (SchemeData[]) schemeDataArr.clone() : schemeDataArr;
        this.schemeDatas = schemeDataArr;
        int length = schemeDataArr.length;
        Arrays.sort(schemeDataArr, this);
    }

    public DrmInitData(Parcel parcel) {
        // Reads in the order writeToParcel writes: the type first, then the typed array; no sort
        // is applied here.
        this.schemeType = parcel.readString();
        SchemeData[] datas = parcel.createTypedArray(SchemeData.CREATOR);
        int sdkInt = Util2.SDK_INT;
        this.schemeDatas = datas;
        int length = datas.length;
    }
}
