/*
 * Holds an activity type and a transition type as an immutable pair of ints that can be sent
 * between processes as a parcel. Equality and hashing both use exactly these two fields, so two
 * instances with the same pair are interchangeable as map keys. writeToParcel stores the two
 * values as safe-parcel fields 1 and 2, and CREATOR has to read them back under the same ids.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * 活动转换数据类型
 */
public final class ActivityTransitionInfo extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ActivityTransitionInfo> CREATOR = new CreatorFactory2(1);
    public final int activityType;
    public final int transitionType;

    public ActivityTransitionInfo(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    /**
     * 判断相等的方法例如 when{} == 这类
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null is rejected here as well, because instanceof is false for null.
        if (!(obj instanceof ActivityTransitionInfo)) {
            return false;
        }
        ActivityTransitionInfo other = (ActivityTransitionInfo) obj;
        return this.activityType == other.activityType && this.transitionType == other.transitionType;
    }

    /**
     * 哈希值
     */
    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.activityType), Integer.valueOf(this.transitionType));
    }

    /**
     * toString
     */
    @Override
    public final String toString() {
        return "ActivityTransition [mActivityType=" + this.activityType + ", mTransitionType=" + this.transitionType + ']';
    }

    /**
     * 写到 parcel
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel);
        // The offset returned here must be passed to finishObjectHeader once every field is
        // written, so the object's total length can be filled in.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.activityType);
        SafeParcelWriter.writeInt(parcel, 2, this.transitionType);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
