package renvolix;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableComponentKey implements Parcelable {
    public static final ParcelableComponentKey EMPTY = new ParcelableComponentKey();
    public static final Parcelable.Creator<ParcelableComponentKey> CREATOR = new ParcelCreator(1);
    public ComponentName componentName;
    public Bundle extras;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.componentName, i);
        parcel.writeBundle(this.extras);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParcelableComponentKey.class != obj.getClass()) {
            return false;
        }
        ParcelableComponentKey parcelableComponentKey = (ParcelableComponentKey) obj;
        ComponentName componentName = this.componentName;
        if (componentName == null ? parcelableComponentKey.componentName != null : !componentName.equals(parcelableComponentKey.componentName)) {
            return false;
        }
        Bundle bundle = this.extras;
        Bundle bundle2 = parcelableComponentKey.extras;
        if (bundle != null) {
            return bundle.equals(bundle2);
        }
        if (bundle2 == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        ComponentName componentName = this.componentName;
        int i = 0;
        int hashCode = (componentName != null ? componentName.hashCode() : 0) * 31;
        Bundle bundle = this.extras;
        if (bundle != null) {
            i = bundle.hashCode();
        }
        return hashCode + i;
    }
}
