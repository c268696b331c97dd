package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuartOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuartOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuartOut> {
            @Override
            public final KeyFrameCurveQuartOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuartOut();
            }

            @Override
            public final KeyFrameCurveQuartOut[] newArray(int n) {
                return new KeyFrameCurveQuartOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
