/*
 * Parcelable base for key-frame curves that carries no data. Writing puts a single int 1, and
 * reading consumes that int and returns a new base instance.
 */
package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseKeyFrameCurve  implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final Parcelable.Creator<BaseKeyFrameCurve> CREATOR = new BaseKeyFrameCurve.Creator();

    public static final class Creator implements Parcelable.Creator<BaseKeyFrameCurve> {
        @Override
        public final BaseKeyFrameCurve createFromParcel(Parcel in) {
            // The int is read only so the parcel position matches what writeToParcel wrote.
            in.readInt();
            return new BaseKeyFrameCurve();
        }

        @Override
        public final BaseKeyFrameCurve[] newArray(int size) {
            return new BaseKeyFrameCurve[size];
        }
    }
}
