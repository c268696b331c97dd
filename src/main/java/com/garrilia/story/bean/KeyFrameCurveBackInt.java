package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBackInt extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBackInt> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBackInt> {
            @Override
            public final KeyFrameCurveBackInt createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBackInt();
            }

            @Override
            public final KeyFrameCurveBackInt[] newArray(int n) {
                return new KeyFrameCurveBackInt[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
