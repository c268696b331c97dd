package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ListHolderParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ListHolderParcel> CREATOR = new CreatorFactory2(29);
    public final List items;
    public final int typeCode;

    public ListHolderParcel(int typeCode, ArrayList items) {
        this.items = items;
        this.typeCode = typeCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListHolderParcel)) {
            return false;
        }
        ListHolderParcel listHolderParcel = (ListHolderParcel) obj;
        return Objects.equal(this.items, listHolderParcel.items) && this.typeCode == listHolderParcel.typeCode;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.items, Integer.valueOf(this.typeCode));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Preconditions.checkNotNull(parcel);
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.writeInt(parcel, 2, this.typeCode);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
