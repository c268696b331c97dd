package renvolix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A binder carried as a parcelable under "bd", for the core service's provider answer where
 * Bundle.putBinder is not available; CoreServiceLocator reads the binder back from it.
 */
public final class BinderParcel implements Parcelable {
    public final IBinder binder;

    public BinderParcel(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }

    public static final Parcelable.Creator<BinderParcel> CREATOR = new Parcelable.Creator<BinderParcel>() {
        @Override
        public BinderParcel createFromParcel(Parcel source) {
            return new BinderParcel(source.readStrongBinder());
        }

        @Override
        public BinderParcel[] newArray(int size) {
            return new BinderParcel[size];
        }
    };
}
