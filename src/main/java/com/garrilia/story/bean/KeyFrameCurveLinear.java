package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveLinear extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveLinear> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveLinear> {
            @Override
            public final KeyFrameCurveLinear createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveLinear();
            }

            @Override
            public final KeyFrameCurveLinear[] newArray(int n) {
                return new KeyFrameCurveLinear[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
