/*
 * Parcelable base for background types that carries no data. Writing puts a single int 1, and
 * reading consumes that int and returns a new base instance.
 */
package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBackgroundType implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<BaseBackgroundType> CREATOR = new BaseBackgroundType.Creator();

    public static final class Creator implements Parcelable.Creator<BaseBackgroundType> {
        @Override
        public final BaseBackgroundType createFromParcel(Parcel in) {
            // The int is read only to keep the parcel position in step with writeToParcel.
            in.readInt();
            return new BaseBackgroundType();
        }

        @Override
        public final BaseBackgroundType[] newArray(int size) {
            return new BaseBackgroundType[size];
        }
    }
}
