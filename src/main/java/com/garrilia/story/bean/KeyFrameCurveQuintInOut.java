package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuintInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuintInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuintInOut> {
            @Override
            public final KeyFrameCurveQuintInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuintInOut();
            }

            @Override
            public final KeyFrameCurveQuintInOut[] newArray(int n) {
                return new KeyFrameCurveQuintInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
