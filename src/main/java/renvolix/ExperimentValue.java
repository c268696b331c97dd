package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One overridden key of an experiment group and its value. ExperimentSyncTask collects them per
 * group into the serializable map that EventReceiver reads from the "evs" extra, so the class is
 * serializable as well as parcelable.
 */
public final class ExperimentValue implements Parcelable, Serializable {
    public static final Parcelable.Creator<ExperimentValue> CREATOR = new ParcelableModelCreator();
    public final String key;
    public final String value;

    public ExperimentValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ExperimentValue(Parcel source) {
        // Read in the order writeToParcel wrote: key first, then value.
        this.key = source.readString();
        this.value = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }
}
