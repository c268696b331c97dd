package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuintIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuintIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuintIn> {
            @Override
            public final KeyFrameCurveQuintIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuintIn();
            }

            @Override
            public final KeyFrameCurveQuintIn[] newArray(int n) {
                return new KeyFrameCurveQuintIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
